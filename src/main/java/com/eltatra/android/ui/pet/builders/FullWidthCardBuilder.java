/*
 * Base class for cards that use the full-width card layout. Before a card is attached, it can
 * clear the card's top margin, and subclasses ask for this by overriding zeroTopMargin.
 */
package com.eltatra.android.ui.pet.builders;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.eltatra.android.R;
import com.eltatra.android.ui.profile.builders.CardBuilder;

public abstract class FullWidthCardBuilder extends CardBuilder {

    @Override
    public void beforeAttach(View card) {
        // The card must be a CardView whose layout params are MarginLayoutParams, or these casts
        // fail.
        CardView cardView = (CardView) card;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        // The left, right and bottom margins are kept; when zeroTopMargin is false, the top margin
        // is written back with its own value.
        lp.setMargins(lp.leftMargin, zeroTopMargin() ? 0 : lp.topMargin, lp.rightMargin, lp.bottomMargin);
    }

    @Override
    public int getCardResId() {
        return R.layout.fragment_full_width_card;
    }

    public boolean zeroTopMargin() {
        return false;
    }

}

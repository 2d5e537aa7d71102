/*
 * A full-width header row for the navigation menu, built in code and showing a label given either
 * as a string resource or as plain text. It uses the same starting height as navigation rows, the
 * nav_row_bkg background and an extra top margin. The label view comes from the nav_divider
 * layout.
 */
package com.eltatra.android.ui.nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;

public class NavigationDivider extends LinearLayout {

    public NavigationDivider(Context context, int labelResourceId) {
        super(context);
        // init must run before setText, because labelTextView is only bound by ButterKnife.bind
        // inside init and is null until then.
        init();
        labelTextView.setText(labelResourceId);
    }

    public NavigationDivider(Context context, String label) {
        super(context);
        init();
        labelTextView.setText(label);
    }

    @Bind(R.id.nav_row_label) TextView labelTextView;

    private void init() {
        // The height comes from NavigationRowBase.getInitialHeight, so a divider starts at the
        // same height as the rows around it.
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NavigationRowBase.getInitialHeight(getContext())));
        setBackgroundResource(R.drawable.nav_row_bkg);
        ((MarginLayoutParams) getLayoutParams())
                .topMargin = (int) getResources().getDimension(R.dimen.sixteen_dp);

        LayoutInflater.from(getContext()).inflate(R.layout.nav_divider, this, true);
        // Binding has to follow the inflate, since nav_row_label only exists once nav_divider has
        // been added as a child.
        ButterKnife.bind(this);
    }
}

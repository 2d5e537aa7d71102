/*
 * Dialog that shows a given list of promos in a vertical RecyclerView, with a titled toolbar and a
 * single dismiss button. All setup happens in the constructor. The layout is set and bound first.
 * The progress bar is then hidden, since the list is passed in complete, and the adapter is filled
 * before it is attached.
 */
package com.eltatra.android.ui.payments;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.ButtonBar;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.api.models.Promo;

import java.util.List;

public class PromoListDialog extends RoverDialog {
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(android.R.id.progress) ProgressBar progressBar;
    @Bind(R.id.buttons) ButtonBar buttons;

    public PromoListDialog(final Activity activity, final List<Promo> promoList) {
        super(activity, false);

        setContentView(R.layout.promo_list_dialog);
        // Binding must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);

        toolbar.setTitle(R.string.applied_promos);
        toolbar.setElevation(4);

        progressBar.setVisibility(View.GONE);
        PromoListAdapter adapter = new PromoListAdapter();
        // Fails with NullPointerException if promoList is null, through the check in update.
        adapter.update(promoList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        buttons.addPrimaryRoverButton(R.string.dismiss, view -> {
            dismiss();
        });
    }

    @Override
    protected void updateAnalyticsValues() {
        // Sets a constant screen name for the analytics hook of the base dialog.
        screenName = "notRequired";
    }
}

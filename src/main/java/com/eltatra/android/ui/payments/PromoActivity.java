/*
 * Screen that lists the promos already applied to the account and offers an entry view for adding
 * a code. onCreate binds the views and attaches an empty list adapter. onResume registers this
 * activity as the entry view's listener and loads the list, and each promo message from the entry
 * view shows an alert and loads the list again. updateList fetches every page through
 * PaymentsDataClient and routes failures to the shared error helper. On the UI thread it then
 * fills the adapter and shows the applied card only when the adapter holds items.
 */
package com.eltatra.android.ui.payments;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Promo;

import java.util.List;

import javax.inject.Inject;

public class PromoActivity extends BaseRoverActivity implements PromoEntryView.Listener {

    @Inject
    PaymentsDataClient paymentsDataClient;

    @Bind(R.id.promo_entry_view)
    PromoEntryView promoEntryView;

    @Bind(R.id.root)
    View root;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.list)
    RecyclerView recyclerView;

    @Bind(R.id.applied_card)
    View appliedCard;

    private PromoListAdapter adapter;

    private void updateList() {
        Task<List<Promo>> response = paymentsDataClient.getListOfAppliedPromoCodes();
        ClientHelper.commonErrorResponse(this, response);
        response.onSuccess(new Continuation<List<Promo>, Void>() {
            @Override
            public Void then(Task<List<Promo>> task) throws Exception {
                // The request can finish after the activity is destroyed, and in that case its
                // views are left untouched.
                if (!isDestroyed()) {
                    adapter.update(task.getResult());
                    appliedCard.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                }
                return null;
            }
        }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.promos_title);
        adapter = new PromoListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onEdited(PromoEntryView promoEntryView) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow navigates up, and the item is still passed to the superclass.
            navigateUp(null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        promoEntryView.setListener(this);
        // Sets visibility from what the adapter already holds before the refresh finishes, so on
        // the first resume the empty card is hidden.
        appliedCard.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        updateList();
    }

    @Override
    public void showPromoMessage(PromoEntryView promoEntryView, boolean success, String message) {
        PromoEntryView.showPromoAlert(success, message, root);
        updateList();
    }

    @Override
    protected void updateAnalyticsValues() {
        setScreenName("promo");
        setPageCategory("more");
    }
}

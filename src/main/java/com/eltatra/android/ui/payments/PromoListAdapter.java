/*
 * Backs a RecyclerView of promos, where each row shows a title and the promo status. update
 * replaces the whole list with a copy and redraws every row. insertTempItem puts one promo at the
 * top and signals only that insertion, so the list can animate it.
 */
package com.eltatra.android.ui.payments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.eltatra.android.R;
import com.eltatra.api.models.Promo;

import java.util.ArrayList;
import java.util.List;

public class PromoListAdapter extends RecyclerView.Adapter<PromoListViewHolder> {
    private ArrayList<Promo> promoList = new ArrayList<>();

    @Override
    public PromoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.listitem_promo, parent, false);
        return new PromoListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PromoListViewHolder holder, int position) {
        Promo promo = promoList.get(position);
        String title;

        // Title fallback order is description, then short_description, then code. For example, an
        // empty description with a null short_description shows the code. TextUtils.isEmpty treats
        // null and empty the same way.
        if (TextUtils.isEmpty(promo.description)) {
            title = promo.short_description;
        } else {
            title = promo.description;
        }

        if (TextUtils.isEmpty(title)) {
            title = promo.code;
        }

        holder.title.setText(title);
        holder.message.setText(promo.status);
    }

    @Override
    public int getItemCount() {
        return promoList.size();
    }

    public void insertTempItem(Promo promo) {
        // Inserting at index 0 shifts every existing row down by one position.
        promoList.add(0, promo);
        notifyItemInserted(0);
    }

    public void update(List<Promo> results) {
        // A null list throws NullPointerException here, before the current list is touched.
        Preconditions.checkNotNull(results);
        // Copies the list so later changes to the caller's list cannot fall out of step with the
        // adapter's notifications.
        promoList = new ArrayList<>(results);
        notifyDataSetChanged();
    }
}

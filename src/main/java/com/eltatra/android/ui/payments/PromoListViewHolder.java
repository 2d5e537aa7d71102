/*
 * Looks up the title and message TextViews of one promo row once, when the holder is built; both
 * fields are final and package-private.
 */
package com.eltatra.android.ui.payments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatra.android.R;

/**
 * One promo row of R.layout.listitem_promo: its title and status message.
 */
public class PromoListViewHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final TextView message;

    public PromoListViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        message = itemView.findViewById(R.id.message);
    }
}

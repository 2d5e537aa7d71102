/*
 * Binds the delete entry of the image list menu: it makes the item visible and, on tap, asks the
 * pager adapter to delete the page currently shown.
 */
package com.eltatra.android.ui.images;

import android.view.MenuItem;

import com.eltatra.android.R;

/**
 * Delete menu action: removes the image shown in the pager from the server.
 */
public class DeleteAction extends ImageListActivity.Action {

    @Override
    int menuItemId() {
        return R.id.menu_item_delete;
    }

    @Override
    void apply(final ImageListActivity activity, MenuItem menuItem) {
        menuItem.setVisible(true);
        menuItem.setOnMenuItemClickListener(item -> {
            ImageListActivity.PagerAdapter adapter = (ImageListActivity.PagerAdapter) activity.pager.getAdapter();
            // Skipped when the pager has no adapter or no pages, so no position is passed for an
            // empty list.
            if (adapter != null && adapter.getCount() > 0) {
                adapter.deleteImage(activity.pager.getCurrentItem());
            }
            return true;
        });
    }
}

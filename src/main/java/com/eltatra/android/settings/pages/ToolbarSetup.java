/*
 * Decorates the first toolbar example with a close navigation icon and one menu action.
 */
package com.eltatra.android.settings.pages;

import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.eltatra.android.R;
import com.eltatra.android.settings.StyleGuidePage;
import com.eltatra.android.ui.views.RAppBar;

public class ToolbarSetup implements StyleGuidePage.SetupPageAction {
    @Override
    public void setupPage(ViewGroup root) {
        // The app bar is searched only inside the toolbar_example_1 subtree, so a matching id
        // elsewhere in root is not picked.
        RAppBar rAppBar = root.findViewById(R.id.toolbar_example_1).findViewById(R.id.appbar);
        Toolbar appbar = rAppBar.findViewById(R.id.appbar_toolbar);

        appbar.setNavigationIcon(R.drawable.ic_close_24dp);

        MenuItem item = appbar.getMenu().add(0, 0, 0, R.string.contact);
        item.setIcon(R.drawable.ic_edit);
    }
}

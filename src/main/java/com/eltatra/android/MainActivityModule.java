/*
 * Adds no bindings of its own; the activity and the possibly null saved state go straight to
 * DrawerActivityModule.
 */
package com.eltatra.android;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eltatra.android.ui.nav.DrawerActivity;
import com.eltatra.android.ui.nav.DrawerActivityModule;

public class MainActivityModule extends DrawerActivityModule {
    public MainActivityModule(DrawerActivity drawerActivity, @Nullable Bundle savedInstanceState) {
        super(drawerActivity, savedInstanceState);
    }
}

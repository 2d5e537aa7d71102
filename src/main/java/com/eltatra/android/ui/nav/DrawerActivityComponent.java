/*
 * Declares the per-activity Dagger subcomponent that adds DrawerActivityModule to
 * RoverActivityComponent, exposes the Client, and injects NavigationRowBase and NavigationDrawer
 * instances.
 */
package com.eltatra.android.ui.nav;

import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.utils.inject.PerActivity;
import com.eltatra.api.Client;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = DrawerActivityModule.class)
public interface DrawerActivityComponent extends RoverActivityComponent {

    Client client();

    void inject(NavigationRowBase navigationRowAdapter);

    void inject(NavigationDrawer navigationDrawer);
}

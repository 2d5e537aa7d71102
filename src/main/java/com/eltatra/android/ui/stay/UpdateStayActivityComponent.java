/*
 * A Dagger subcomponent scoped to one UpdateStayActivity, built from UpdateStayActivityModule plus
 * Android support injection; inject fills that activity's injected members.
 */
package com.eltatra.android.ui.stay;

import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;
import dagger.android.support.AndroidSupportInjectionModule;

@PerActivity
@Subcomponent(modules = {UpdateStayActivityModule.class, AndroidSupportInjectionModule.class})
public abstract class UpdateStayActivityComponent {

    public abstract void inject(UpdateStayActivity editStayActivity);
}

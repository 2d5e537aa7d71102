/*
 * Activity-scoped Dagger subcomponent that installs DrawerActivityModule and inherits what
 * DrawerActivityComponent exposes. It adds member injection for MainActivity and two calendar
 * fragments.
 */
package com.eltatra.android;

import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.nav.DrawerActivityComponent;
import com.eltatra.android.ui.nav.DrawerActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {
        DrawerActivityModule.class
})
public interface MainActivityComponent extends DrawerActivityComponent {
    // Each overload fills only the @Inject members of the type it names.
    void inject(MainActivity mainActivity);
    void inject(AvailabilityCalendarFragment availabilityCalendarFragment);
    void inject(SurveyDialogFragment surveyDialogFragment);
}

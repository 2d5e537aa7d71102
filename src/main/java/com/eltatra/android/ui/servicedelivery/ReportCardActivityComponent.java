/*
 * Activity-scoped Dagger subcomponent that injects ReportCardActivity and also adapts layout
 * inflation. Both extend overloads and getLayoutInflater forward to one
 * ComponentViewInflaterFactoryDelegate built from the component itself.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.view.LayoutInflater;

import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ReportCardActivityModule.class, ReportCardModule.class})
public abstract class ReportCardActivityComponent implements RoverActivityComponent {

    // Runs during construction, where getClass() returns the concrete generated subclass, so the
    // delegate receives that class's public methods and not only the abstract ones declared here.
    ComponentViewInflaterFactoryDelegate factoryDelegate =
            new ComponentViewInflaterFactoryDelegate(this, getClass().getMethods());

    @Override
    public LayoutInflater extend(LayoutInflater original) {

        return factoryDelegate.extend(original);
    }

    public LayoutInflater getLayoutInflater(Context baseContext) {

        // The context is extended first, so the inflater returned is bound to the extended
        // context.
        return LayoutInflater.from(factoryDelegate.extend(baseContext));
    }

    public Context extend(Context original) {

        return factoryDelegate.extend(original);
    }

    public abstract void inject(ReportCardActivity activity);
}

/*
 * Activity-scoped Dagger subcomponent for service selection. It injects both
 * ServiceSelectorActivity and ServiceSelectionFragment from ServiceSelectorModule and
 * AssignmentModule. Every inflation method forwards to one ComponentViewInflaterFactoryDelegate
 * created from this component and its runtime class's public methods.
 */
package com.eltatra.android.ui.serviceselection;

import android.content.Context;
import android.view.LayoutInflater;

import com.eltatra.android.ui.assignment.AssignmentModule;
import com.eltatra.android.ui.nav.DrawerActivityComponent;
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ServiceSelectorModule.class, AssignmentModule.class})
public abstract class ServiceSelectorComponent implements DrawerActivityComponent {

    // getClass() is evaluated on the generated subclass at construction time, so that subclass's
    // implementations of the inject methods are among the methods passed in.
    ComponentViewInflaterFactoryDelegate factoryDelegate =
            new ComponentViewInflaterFactoryDelegate(this, getClass().getMethods());

    @Override
    public LayoutInflater extend(LayoutInflater original) {

        return factoryDelegate.extend(original);
    }

    public LayoutInflater getLayoutInflater(Context baseContext) {

        // Extends the base context first, then returns the inflater for that extended context.
        return LayoutInflater.from(factoryDelegate.extend(baseContext));
    }

    public Context extend(Context original) {

        return factoryDelegate.extend(original);
    }

    public abstract void inject(ServiceSelectorActivity activity);

    public abstract void inject(ServiceSelectionFragment fragment);
}

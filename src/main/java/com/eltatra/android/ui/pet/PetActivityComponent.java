package com.eltatra.android.ui.pet;

import android.content.Context;
import android.view.LayoutInflater;

import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder;
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

/**
 * A dependency injection component that supplies a pet viewer screen the necessary dependencies
 * that have been bound to the {@link PerActivity} scope.
 */
@PerActivity
@Subcomponent(modules = PetActivityModule.class)
public abstract class PetActivityComponent {
    ComponentViewInflaterFactoryDelegate factoryDelegate =
            new ComponentViewInflaterFactoryDelegate(this, getClass().getMethods());

    /**
     * Extend the provided layout inflater instance with support for injecting into inflated
     * view objects.
     *
     * @param inflater: the layout inflater instance to extend
     *
     * @return a layout inflater instance that injects into view objects
     */
    public LayoutInflater extend(LayoutInflater inflater) {
        return factoryDelegate.extend(inflater);
    }

    /**
     * Creates a layout inflater instance with support for injecting into inflated view objects.
     *
     * @param context the context with which to create the layout inflater instance with
     * @return a layout inflater instance that injects into view objects
     */
    public LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(factoryDelegate.extend(context));
    }

    /**
     * Inject this component into the activity.
     *
     * @param activity the pet viewer to inject this component into
     */
    public abstract void inject(PetActivity activity);


    /**
     * Create the concrete implementation of a {@link DescriptionCardBuilder}, bound to the
     * lifetime of the pet viewer activity.
     */
    public abstract DescriptionCardBuilder descriptionCardBuilder();

    /**
     * Create the concrete implementation of a {@link InfoCardBuilder}, bound to the
     * lifetime of the pet viewer activity.
     */
    public abstract InfoCardBuilder infoCardBuilder();

    /**
     * Create the concrete implementation of a {@link CareInstructionsCardBuilder}, bound to the
     * lifetime of the pet viewer activity.
     */
    public abstract CareInstructionsCardBuilder careInstructionsCardBuilder();

    /**
     * Create the concrete implementation of a {@link DetailsCardBuilder}, bound to the
     * lifetime of the pet viewer activity.
     */
    public abstract DetailsCardBuilder detailsCardBuilder();
}

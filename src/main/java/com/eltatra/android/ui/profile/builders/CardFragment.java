package com.eltatra.android.ui.profile.builders;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.profile.ProfileActivityComponent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The expanded view of one profile card. The card's builder is named by its class and taken from
 * the profile activity's component, so the fragment survives recreation without holding the
 * builder itself.
 */
public class CardFragment extends CardBuilder.CardBuilderFragment {

    private static final String ARG_BUILDER_CLASS = "builderClass";
    private static final String ARG_SCREEN_NAME = "screenName";

    public static CardFragment newInstance(Class<? extends CardBuilder> builderClass, String screenName) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_BUILDER_CLASS, builderClass);
        args.putString(ARG_SCREEN_NAME, screenName);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticEvent.sendPageView(requireArguments().getString(ARG_SCREEN_NAME), "profile", null);
    }

    /**
     * Finds the component method that returns exactly the builder class; null when there is none.
     */
    @Override
    @Nullable
    protected CardBuilder builder(ProfileActivityComponent component) {
        Class<?> builderClass = (Class<?>) requireArguments().getSerializable(ARG_BUILDER_CLASS);
        for (Method method : component.getClass().getMethods()) {
            if (method.getParameterTypes().length == 0 && method.getReturnType() == builderClass) {
                try {
                    return (CardBuilder) method.invoke(component);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Cannot build " + builderClass, e);
                }
            }
        }
        return null;
    }
}

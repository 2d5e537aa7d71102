/*
 * Swaps the fragment shown in the content frame, shows dialog fragments one at a time, and opens
 * the profile screen carrying search context. Every fragment-showing variant ends in
 * showWithCustomAnimations and differs only in its four animation resources; a null tag keeps the
 * transaction off the back stack. The profile path unpacks nullable search Parameters into the
 * long overload, which packs them as extras on a view intent for ProfileActivity.
 * startProfileIntent then uses a shared-element scene transition when elements are given, and a
 * plain start otherwise.
 */
package com.eltatra.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eltatra.android.R;
import com.eltatra.android.search.parameters.Parameters;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;
import com.eltatra.api.search.Days;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>A collection of helper functions for managing fragment transactions.</p>
 */
public final class FragmentHelper {

    /**
     * The new fragment enters from the right while the old one leaves to the left; on pop the
     * directions reverse, so going back slides the opposite way.
     */
    public static void showWithDoubleSlide(Fragment f, FragmentManager fragmentManager, String tag) {
        showWithCustomAnimations(f, fragmentManager, tag, R.anim.in_from_right, R.anim.out_to_left,
                R.anim.in_from_left, R.anim.out_to_right);
    }

    public static void showWithFade(Fragment f, FragmentManager fragmentManager, String tag) {
        // Only the entering fragment fades in; the zero exit and pop animations mean those steps
        // are not animated.
        showWithCustomAnimations(f, fragmentManager, tag, android.R.anim.fade_in, 0, 0, 0);
    }

    private static void showWithZoom(Fragment f, FragmentManager fragmentManager, String tag) {
        // The new fragment zooms in over the lingering old one; on pop there is no enter animation
        // and the leaving fragment zooms out.
        showWithCustomAnimations(f, fragmentManager, tag, R.anim.zoom_in, R.anim.linger, 0, R.anim.zoom_out);
    }

    public static void show(Fragment f, FragmentManager fragmentManager, String tag) {
        // With all four animations zero, showWithCustomAnimations skips setCustomAnimations
        // entirely.
        showWithCustomAnimations(f, fragmentManager, tag, 0, 0, 0, 0);
    }

    private static void showWithSlide(Fragment f, FragmentManager fragmentManager, String tag) {
        // Slides in from the right and back out to the right on pop, while the fragment underneath
        // does not move.
        showWithCustomAnimations(f, fragmentManager, tag, R.anim.in_from_right, 0, 0, R.anim.out_to_right);
    }

    public static void showCalendar(PersonSummary person, FragmentManager fragmentManager, String pageCategory, String screenName) {
        // The calendar goes on the back stack under the name "calendar", so back returns to the
        // previous screen; both boolean options are passed as false.
        showWithSlide(AvailabilityCalendarFragment.newInstance(person, pageCategory, screenName, false, false), fragmentManager, "calendar");
    }

    /**
     * Keeps at most one fragment tagged "dialog": an earlier one is removed in the same
     * transaction that shows the new one. Adding that transaction to the back stack means popping
     * it undoes both the removal and the new dialog.
     */
    public static void showDialog(DialogFragment selector, FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        selector.show(ft, "dialog");
    }

    public static void showProfile(@NonNull Context context, @Nullable String personUrl, @Nullable Parameters params, @NonNull Pair<View, String>[] sharedElements) {
        LogManager.leaveBreadcrumb("showProfile from search");
        // When params is null, the service type and dates stay null while pets and days are empty
        // lists. The intent then carries an empty pets list and an empty "days" array rather than
        // omitting them.
        Service.Type serviceType = null;
        ShortDate start = null, end = null;
        List<Pet> pets = new ArrayList<>();
        List<Days> days = new ArrayList<>();
        if (params != null) {
            serviceType = params.serviceType;
            start = params.start;
            end = params.end;
            pets = params.pets;
            days = params.days;
        }
        showProfile(context, personUrl, serviceType, start, end, pets, sharedElements, days);
    }

    public static void showProfile(Context context,
                                   String personUrl,
                                   Service.Type serviceType,
                                   ShortDate searchStart,
                                   ShortDate searchEnd,
                                   List<Pet> accumulatedPets,
                                   Pair<View, String>[] sharedElements,
                                   List<Days> selectedDays) {
        LogManager.leaveBreadcrumb("showProfile from search b");
        Intent intent = new Intent(context, ProfileActivity.class)
                .setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(personUrl));
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("start", searchStart);
        intent.putExtra("end", searchEnd);
        // The cast makes the call use the Serializable overload of putExtra, since a List is not
        // accepted directly.
        intent.putExtra("pets", (Serializable) accumulatedPets);
        // Days are sent as their API names in a String list. A null list adds no "days" extra at
        // all, while an empty list adds an empty one.
        if (selectedDays != null) {
            ArrayList<String> selectedDayNames = new ArrayList<>();
            for (Days day : selectedDays) {
                selectedDayNames.add(day.apiName());
            }
            intent.putStringArrayListExtra("days", selectedDayNames);
        }

        startProfileIntent(context, sharedElements, intent);
    }

    private static void startProfileIntent
            (Context context, Pair<View, String>[] sharedElements, Intent intent) {

        if (sharedElements != null) {
            // A scene transition needs an Activity, so the context is first resolved to one
            // through ViewHelper.
            Activity activity = ViewHelper.getActivity(context);
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
            ContextCompat.startActivity(activity, intent, options.toBundle());

        } else {
            context.startActivity(intent);
        }

    }


    /**
     * a1 and b1 are the enter and exit animations, and a2 and b2 the pop enter and pop exit. Only
     * a1 is checked, so a set whose enter animation is zero is dropped entirely. The fragment is
     * always tagged "content", whatever back-stack name is used.
     */
    private static void showWithCustomAnimations(Fragment f, FragmentManager fragmentManager, String tag, int a1, int b1, int a2, int b2) {

        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (tag != null) {
            ft.addToBackStack(tag);
        }

        if (a1 != 0) {
            ft.setCustomAnimations(a1, b1, a2, b2);
        }
        ft.replace(R.id.content_frame, f, "content");


        try {
            // commit fails once the state has been saved; that case is ignored
            ft.commit();
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Opens a profile with only the URL and service type: no dates, pets or days, and never a
     * shared-element transition.
     */
    public static void showProfile(Context context, String personUrl, Service.Type serviceType) {
        LogManager.leaveBreadcrumb("showProfile with personurl & serviceType");
        Intent intent = new Intent(context, ProfileActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(personUrl))
                .putExtra("serviceType", serviceType);
        startProfileIntent(context, null, intent);
    }

    /**
     * Replaces the current fragment with another, adding the transaction to the
     * back stack only when a label is given.
     */
    public static void replaceFragment(Fragment f, FragmentManager fragmentManager, int contentFrame, String addToBackStackLabel) {
        // Works like showWithCustomAnimations, except the caller picks the container and there are
        // no animations. The fragment is still tagged "content".
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (addToBackStackLabel != null) {
            ft.addToBackStack(addToBackStackLabel);
        }
        ft.replace(contentFrame, f, "content");
        try {
            ft.commit();
        } catch (IllegalStateException e) {

        }
    }

}

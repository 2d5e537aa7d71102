/*
 * Wraps a fragment's content view in layouts that add a toolbar, and gives fragments access to
 * their arguments and to app-wide data. The addActionBar variants stack the toolbar above the
 * content in a vertical LinearLayout. The overlay variant layers toolbar and content in a
 * FrameLayout, and the card variant moves that overlay toolbar into a CardView. The toolbar's
 * theme and color depend on whether the context carries the Rover_Dialog theme, which is read by
 * reflection. The argument and data getters all go through the wrapped fragment, so they need it
 * attached, with arguments set where they read them.
 */
package com.eltatra.android.ui.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.nav.DrawerActivity;
import com.eltatra.api.Client;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Person;

import java.lang.reflect.Method;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class RoverFragmentHelper {
    /**
     * Source of the activity and arguments for the instance getters; internalAddActionBar skips
     * drawer binding when it is null.
     */
    private final Fragment fragment;

    public RoverFragmentHelper (Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Searches the view's own subtree first, then each ancestor's subtree in turn up to the root.
     * Returns null if no action_bar is found anywhere along that chain.
     */
    public static Toolbar findToolbar(View view) {
        Toolbar toolbar = (Toolbar)view.findViewById(R.id.action_bar);
        if (toolbar != null) {
            return toolbar;
        } else if (view.getParent() instanceof View) {
            return findToolbar((View)view.getParent());
        } else {
            return null;
        }
    }

    /**
     * Makes the wrapper fill its parent, adds a themed toolbar as its first child and returns a
     * new frame holding the content with wrappedParams. The caller must add that frame to the
     * wrapper and decides where it goes.
     */
    private FrameLayout internalAddActionBar (ViewGroup wrapper, ViewGroup.LayoutParams wrappedParams,
                                                                    View wrapped, boolean bindToDrawer) {
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        final Context context = wrapper.getContext();

        Toolbar toolbar = newToolbar(context);
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        toolbar.setId(R.id.action_bar);
        wrapper.addView(toolbar);

        FrameLayout wrappedFrame = new com.eltatra.android.ui.FrameLayout(context);
        wrappedFrame.setLayoutParams(wrappedParams);
        wrappedFrame.addView(wrapped);

        // Drawer binding needs all three: a fragment, the flag set, and a DrawerActivity as host.
        if (fragment != null && bindToDrawer && getActivity() instanceof DrawerActivity) {
            ((DrawerActivity)getActivity()).bindToDrawer(toolbar);
        }

        return wrappedFrame;
    }


    /**
     * Same layout as internalAddActionBar, but the toolbar always uses the AppCompat action-bar
     * overlay theme, a white background and the toolbar_elevation dimension. It is never bound to
     * a drawer.
     */
    private static FrameLayout internalAddRActionBar(@NonNull ViewGroup wrapper, ViewGroup.LayoutParams wrappedParams, View wrapped) {
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        final Context context = wrapper.getContext();

        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(context, com.eltatra.android.R.style.Base_ThemeOverlay_AppCompat_ActionBar));

        toolbar.setBackground(new ColorDrawable(context.getResources().getColor(com.eltatra.android.R.color.neutral_white)));
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        toolbar.setId(R.id.action_bar);
        toolbar.setElevation(context.getResources().getDimension(com.eltatra.android.R.dimen.toolbar_elevation));
        wrapper.addView(toolbar);

        FrameLayout wrappedFrame = new FrameLayout(context);
        wrappedFrame.setLayoutParams(wrappedParams);
        wrappedFrame.addView(wrapped);

        return wrappedFrame;

    }


    /**
     * Any failure to find or call getThemeResId returns false, so the toolbar falls back to the
     * regular, non-dialog look.
     */
    private static boolean isDialogTheme(Context context) {
        try {
            Method method = android.content.Context.class.getMethod("getThemeResId");
            int themeId = (Integer)method.invoke(context);
            return themeId == com.eltatra.android.R.style.Rover_Dialog;
        } catch (Throwable e) {
            return false;
        }
    }

    @SuppressLint("PrivateResource")
    private static Toolbar newToolbar(Context context) {
        // With the dialog theme the toolbar gets the AppCompat action-bar overlay on white;
        // otherwise it gets RoverToolbarTheme on green_600.
        boolean dialogTheme = isDialogTheme(context);

        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(context,
                !dialogTheme ? com.eltatra.android.R.style.RoverToolbarTheme
                        : com.eltatra.android.R.style.Base_ThemeOverlay_AppCompat_ActionBar));

        final int themeColorId = !dialogTheme ? com.eltatra.android.R.color.green_600 : com.eltatra.android.R.color.neutral_white;
        toolbar.setBackground(new ColorDrawable(context.getResources().getColor(themeColorId)));
        return toolbar;
    }

    @SuppressLint("PrivateResource")
    public static void setHomeType (Toolbar toolbar, HomeType homeType) {
        // A switch on a null enum throws NullPointerException, which is why RoverFragment only
        // calls this with a non-null value.
        switch (homeType) {
            case BACK:
                toolbar.setNavigationIcon(com.eltatra.android.R.drawable.abc_ic_ab_back_material);
                toolbar.setNavigationContentDescription(com.eltatra.android.R.string.go_back);
                break;
            case CANCEL:
                toolbar.setNavigationIcon(FontRover.menuIcon(toolbar.getContext(), Icons.CLOSE));
                toolbar.setNavigationContentDescription(com.eltatra.android.R.string.close);
                break;
            case NONE:
                // NONE removes the icon but leaves any content description that was already set.
                toolbar.setNavigationIcon(null);
                break;
        }
    }

    @NonNull
    public View addActionBar(@NonNull View wrapped) {
        // Binds the toolbar to the drawer by default.
        return addActionBar(wrapped, true);
    }

    View addCardActionBar(View wrapped) {
        return addCardActionBar(wrapped, true);
    }

    public View addOverlayActionBar(View wrapped) {
        return addOverlayActionBar(wrapped, true);
    }

    @NonNull
    public View addRActionBar(@NonNull View wrapped) {
        LinearLayout wrapper = new LinearLayout(wrapped.getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        // The content frame gets height 0 and weight 1, so it takes all the height left below the
        // toolbar.
        FrameLayout content = internalAddRActionBar(wrapper, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1), wrapped);
        wrapper.addView(content);
        return wrapper;
    }

    public AppCompatActivity getActivity() {
        // Requires the host to be an AppCompatActivity. Before the fragment is attached,
        // getActivity() is null and so is this result.
        return (AppCompatActivity)fragment.getActivity();
    }

    public Bundle getArguments() {
        return fragment.getArguments();
    }

    @Deprecated
    public Client getClient() {
        // Reached through the application component obtained from the activity, so the fragment
        // must be attached.
        return RoverApplication.component(getActivity()).client();
    }

    @Nullable
    public Conversation getConversation() {
        return getRoverData().getConversation(getConversationId());
    }

    public String getConversationId() {
        // Requires arguments to be set, and reads the "conversationId" string from them.
        return getArguments().getString("conversationId");
    }

    public Person getPerson() {
        // Returns null when there are no arguments. A serialized "person" argument takes priority
        // over looking the person up in RoverData by "personId".
        return getArguments() == null ? null : getArguments().containsKey("person") ? (Person) getArguments().getSerializable("person") :
                getRoverData().getPerson(getPersonId());
    }

    String getPersonId() {
        return getArguments().getString("personId");
    }

    public RoverData getRoverData() {
        return RoverApplication.component(getActivity()).data();
    }

    @NonNull
    public View addActionBar(@NonNull View wrapped, boolean bindToDrawer) {
        LinearLayout wrapper = new LinearLayout(wrapped.getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        // Example: a 1000 px tall wrapper with a 56 px toolbar leaves 944 px for the content
        // frame.
        FrameLayout content = internalAddActionBar(wrapper, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1), wrapped, bindToDrawer);
        wrapper.addView(content);
        return wrapper;
    }

    /** Same as {@link #addOverlayActionBar}, but moves the toolbar (the wrapper's second child) into a padded
     * CardView. */
    View addCardActionBar(View wrapped, boolean bindToDrawer) {
        View wrapper = addOverlayActionBar(wrapped, bindToDrawer);
        // addOverlayActionBar inserts the content frame at index 0, ahead of the toolbar added
        // earlier, so index 1 holds the toolbar and that is the view being moved.
        View content = ((ViewGroup)wrapper).getChildAt(1);
        ((ViewGroup)wrapper).removeViewAt(1);

        int padding = wrapped.getResources().getDimensionPixelSize(com.eltatra.android.R.dimen.list_padding);
        final Context context = wrapper.getContext();

        android.widget.FrameLayout wrappedFrame = new com.eltatra.android.ui.FrameLayout(context);
        // The new frame copies the toolbar's layout params, so it takes the toolbar's place in the
        // wrapper.
        wrappedFrame.setLayoutParams(new ViewGroup.MarginLayoutParams(content.getLayoutParams()));
        // Pads left, top and right by list_padding pixels each, leaving the card flush at the
        // bottom.
        wrappedFrame.setPadding(padding, padding, padding, 0);
        ((ViewGroup)wrapper).addView(wrappedFrame);

        CardView card = new CardView(context);
        card.setLayoutParams(new android.widget.FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        card.setCardBackgroundColor(context.getResources().getColor(com.eltatra.android.R.color.green_600));
        wrappedFrame.addView(card);

        // The toolbar is re-parented into the card at full width and its own height.
        content.setLayoutParams(new android.widget.FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        card.addView(content);

        return wrapper;
    }

    View addOverlayActionBar(View wrapped, boolean bindToDrawer) {
        // The wrapper is a FrameLayout, so its children overlap instead of stacking.
        android.widget.FrameLayout wrapper = new com.eltatra.android.ui.FrameLayout(wrapped.getContext());
        android.widget.FrameLayout wrappedFrame = internalAddActionBar(wrapper, new android.widget.FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT), wrapped, bindToDrawer);
        // Index 0 puts the content first in drawing order, so the toolbar is drawn on top of it.
        wrapper.addView(wrappedFrame, 0);
        return wrapper;
    }

    @SuppressLint("PrivateResource")
    public static void setHomeType (Toolbar toolbar, HomeType homeType, @ColorInt int color) {
        switch (homeType) {
            case BACK:
                toolbar.setNavigationIcon(com.eltatra.android.R.drawable.abc_ic_ab_back_material);
                toolbar.setNavigationContentDescription(com.eltatra.android.R.string.go_back);
                break;
            case CANCEL:
                toolbar.setNavigationIcon(FontRover.menuIcon(toolbar.getContext(), Icons.CLOSE, color));
                toolbar.setNavigationContentDescription(com.eltatra.android.R.string.close);
                break;
            case NONE:
                toolbar.setNavigationIcon(null);
                break;
        }
    }

    /**
     * NONE clears the navigation icon; BACK and CANCEL each set an icon and a spoken description.
     */
    public enum HomeType {
        NONE, BACK, CANCEL
    }
}

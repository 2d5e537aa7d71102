package com.eltatra.android.ui.profile.builders;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eltatra.android.R;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileActivityComponent;

/**
 * A helper class for building the cards seen on the ProfileFragments.
 */
public abstract class CardBuilder {
    /**
     * The resource type for the card XML R.layout identifier
     *
     * @return resource identifier
     */
    public int getCardResId() {
        return R.layout.fragment_profile_tab_card;
    }

    /**
     * @return the optional title of the subNeed
     */
    @Nullable
    public CharSequence title() {
        return null;
    }

    /**
     * @return the optional "seeMore" title to display for this subNeed.
     */
    @Nullable
    public CharSequence seeMoreTitle() {
        return null;
    }

    /**
     * The "more" link calls onMore(), which does nothing unless a subclass overrides it.
     */
    protected void setTitleAndMore(ViewGroup card, CharSequence title, CharSequence more) {
        setTitleAndMore(card, title, more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMore();
            }
        });
    }

    protected void setTitleAndMore(ViewGroup card, CharSequence title, CharSequence more, View.OnClickListener moreHandler) {
        // A card layout without the title id gets no title, and no error is raised.
        TextView titleText = card.findViewById(R.id.title);
        if (titleText != null) {
            if (title != null) {
                titleText.setText(title);
                Typeface font = ResourcesCompat.getFont(titleText.getContext(), R.font.averta);
                titleText.setTypeface(font, Typeface.BOLD);
                titleText.setVisibility(View.VISIBLE);
            } else {
                // A null title hides the view, so no space is left for it.
                titleText.setVisibility(View.GONE);
            }
        }
        TextView moreText = card.findViewById(R.id.more);
        if (moreText != null) {
            if (more != null) {
                moreText.setText(more);
                moreText.setVisibility(View.VISIBLE);
                // Showing "more" sets the first child's bottom margin to 0. This requires the card
                // to have a first child whose layout params are MarginLayoutParams.
                ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams) card.getChildAt(0).getLayoutParams());
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0);
                card.getChildAt(0).setLayoutParams(lp);
                moreText.setOnClickListener(moreHandler);
            } else {
                moreText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called to determine whether this card should even be built
     *
     * @return True if the card should be built.
     */
    public boolean enabled() {
        // Returning false makes build() return null without inflating anything.
        return true;
    }

    /**
     * Always false here, and build() never reads it.
     */
    public boolean dataLoadFailure() {
        return false;
    }

    /**
     * For Subclasses to start their work of building out the card's content view
     *
     * @param container - the container
     */
    public abstract void populate(ViewGroup container, LayoutInflater layoutInflater);

    /**
     * Method for being called when the see more is clicked.
     */
    public void onMore() {
    }

    /**
     * The default adds nothing, so CardBuilderFragment shows only its toolbar and an empty list.
     */
    public void populateExpanded(ViewGroup container, LayoutInflater layoutInflater) {
        return;
    }

    public void populateError(ViewGroup container, LayoutInflater layoutInflater) {
        container.addView(textView(layoutInflater, R.style.Body1, layoutInflater.getContext().getResources().getString(R.string.unexpected_network_error)));
    }

    /**
     * Build the subNeed into the parent passed into build
     *
     * @param layoutInflater - the inflater built on the parent/container
     * @param container      the repository parent
     * @param add            true, if it should add to the view hierarchy
     * @return inflated view
     */
    @Nullable
    public View build(LayoutInflater layoutInflater, ViewGroup container, boolean add) {
        if (!enabled()) {
            return null;
        }
        // attachToRoot is false so the layout params come from container while the view is
        // attached only when add is true.
        ViewGroup subNeed = (ViewGroup) layoutInflater.inflate(getCardResId(), container, false);

        // Set the title text if there is one
        setTitleAndMore(subNeed, title(), seeMoreTitle());
        ViewGroup cardView = subNeed.findViewById(R.id.card_view);
        // populate gets the inner R.id.card_view, not the whole card, so every card layout needs
        // that id.
        populate(cardView, layoutInflater);
        // Runs after the title and content are set and before the view is added to container.
        beforeAttach(subNeed);
        if (add) {
            container.addView(subNeed);
        }
        return subNeed;
    }

    /**
     * Helper method to allow you to take some action before you attach the subNeed to the parent
     *
     * @param subNeed the subNeed's container
     */
    public void beforeAttach(View subNeed) {

    }

    public AppCompatTextView textView(LayoutInflater layoutInflater, int textStyle, String text) {
        AppCompatTextView textView = new AppCompatTextView(layoutInflater.getContext());
        textView.setTextAppearance(layoutInflater.getContext(), textStyle);
        // Adds 6dp of extra line spacing and keeps the line height multiplier at 1.0.
        textView.setLineSpacing(textView.getResources().getDimensionPixelSize(R.dimen.six_dp), 1.0f);
        textView.setText(text);
        return textView;
    }

    /**
     * Shows one card's expanded content under a cancel toolbar. Subclasses choose the card through
     * builder().
     */
    public abstract static class CardBuilderFragment extends Fragment {

        @Override
        public @Nullable
        View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // When the fragment is recreated from saved state it returns no view.
            if (savedInstanceState != null) {
                return null;
            }
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.profile_view_info_more, container, false);
            if (view == null) {
                return null;
            }
            // The host must be a ProfileActivity with a non-null component; otherwise no view is
            // shown.
            if (!(getActivity() instanceof ProfileActivity)) {
                return null;
            }
            ProfileActivity profileActivity = (ProfileActivity) getActivity();
            if (profileActivity.component == null) {
                return null;
            }
            ViewGroup infoMore = new LinearLayout(view.getContext());
            ((LinearLayout) infoMore).setOrientation(LinearLayout.VERTICAL);
            view.addView(infoMore);
            CardBuilder card = builder(profileActivity.component);
            if (card == null) {
                return null;
            }
            // The expanded content goes into a vertical LinearLayout that was added to the
            // inflated view.
            card.populateExpanded(infoMore, inflater);
            RoverFragmentHelper fragmentHelper = new RoverFragmentHelper(this);
            View root = fragmentHelper.addActionBar(view);
            Toolbar toolbar = fragmentHelper.findToolbar(root);
            if (toolbar != null) {
                if (toolbar.getResources() != null) {
                    ViewCompat.setElevation(toolbar, toolbar.getResources().getDimensionPixelSize(R.dimen.toolbar_elevation));
                }
                fragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.CANCEL);
                toolbar.setTitle(card.title());
                // Cancel pops the back stack. If no FragmentManager is available the click does
                // nothing.
                toolbar.setNavigationOnClickListener(v -> {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        fm.popBackStack();
                    }
                });
            }
            return root;
        }

        /**
         * Creates a builder based on an activity component
         *
         * @param component the activity component
         * @return {@link CardBuilder}
         */
        protected abstract CardBuilder builder(ProfileActivityComponent component);
    }
}

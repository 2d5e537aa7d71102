/*
 * Abstract base for list screens that hands action-bar setup and conversation and person lookups
 * to a helper built with the fragment itself. On each resume it reapplies the remembered
 * home-button style to the toolbar, lets the subclass fill its analytics values, and then sends a
 * page view with those values. The toolbar may be null, in which case only the home type is
 * remembered.
 */
package com.eltatra.android.ui.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ListFragment;

import butterknife.Bind;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Person;

public abstract class RoverListFragment extends ListFragment {

    /**
     * Nullable because the binding uses an optional lookup; the only toolbar use below checks it
     * first.
     */
    @Nullable @Bind(R.id.action_bar) protected Toolbar toolbar;

    @NonNull RoverFragmentHelper helper = new RoverFragmentHelper(this);
    /**
     * Remembered so onResume can reapply it; null means no home style has been chosen and the
     * toolbar is left alone.
     */
    RoverFragmentHelper.HomeType homeType = null;

    protected String screenName = "";
    protected String pageCategory = "";

    /**
     * Stores the type before the null checks, so a type set while the toolbar is null is still
     * reapplied by the next onResume.
     */
    private void setHomeType(@Nullable RoverFragmentHelper.HomeType type) {
        homeType = type;
        if (toolbar != null && type != null) {
            RoverFragmentHelper.setHomeType(toolbar, type);
            // BACK and CANCEL both navigate the same way, through the activity's back handling.
            toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        }
    }

    protected View addActionBar(@NonNull final View rootView) {
        return helper.addActionBar(rootView);
    }

    protected View addCardActionBar(View rootView) {
        return helper.addCardActionBar(rootView);
    }

    protected View addOverlayActionBar(View rootView) {
        return helper.addOverlayActionBar(rootView);
    }

    public <T extends RoverActivityComponent> T getActivityComponent(Class<T> type) {
        return getRoverActivity().getActivityComponent(type);
    }

    @Nullable protected Conversation getConversation() {
        return helper.getConversation();
    }

    protected String getConversationId() {
        return helper.getConversationId();
    }

    public RoverFragmentHelper getHelper() {
        return helper;
    }

    protected Person getPerson() {
        return helper.getPerson();
    }

    protected String getPersonId() {
        return helper.getPersonId();
    }

    /**
     * The cast assumes the host activity is a RoverActivity; getActivityComponent depends on that.
     */
    protected RoverActivity getRoverActivity() {
        return (RoverActivity) super.getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a null homeType this only reassigns the field.
        setHomeType(homeType);
        // Must run before the page view so subclasses can set screenName and pageCategory;
        // otherwise the empty defaults are sent.
        updateAnalyticsValues();
        AnalyticEvent.sendPageView(screenName, pageCategory);
    }

    protected void setHomeAsBack() {
        setHomeType(RoverFragmentHelper.HomeType.BACK);
    }

    protected void setHomeAsCancel() {
        setHomeType(RoverFragmentHelper.HomeType.CANCEL);
    }

    protected View addActionBar(@NonNull View rootView, boolean setAsSupportActionBar) {
        return helper.addActionBar(rootView, setAsSupportActionBar);
    }

    protected View addCardActionBar(View rootView, boolean setAsSupportActionBar) {
        return helper.addCardActionBar(rootView, setAsSupportActionBar);
    }

    protected View addOverlayActionBar(View rootView, boolean setAsSupportActionBar) {
        return helper.addOverlayActionBar(rootView, setAsSupportActionBar);
    }

    protected abstract void updateAnalyticsValues();
}

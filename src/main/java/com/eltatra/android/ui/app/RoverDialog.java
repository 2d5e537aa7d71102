/*
 * Base for app dialogs that chooses a full-screen or normal style, sends a page view when shown
 * and ties its lifetime to the owning activity. show() registers application-wide lifecycle
 * callbacks that dismiss the dialog when its owner is destroyed and resend the page view on
 * resumes. dismiss() removes those callbacks, tells a RoverActivity owner about the dismissal and
 * disposes the dialog's subscriptions. Subclasses fill screenName and pageCategory in
 * updateAnalyticsValues, which runs before every page view.
 */
package com.eltatra.android.ui.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.widgets.ViewHelper;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public abstract class RoverDialog extends Dialog {
    /**
     * Disposed in dismiss(). Once disposed, an RxJava composite disposes anything added later
     * straight away, so subscriptions cannot be held in it after the first dismiss.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected String screenName = "";
    protected String pageCategory = "";
    /**
     * Set by show() and cleared by dismiss(), so that dismiss can unregister exactly the callback
     * that show registered.
     */
    private Application.ActivityLifecycleCallbacks autoDismissCallback;

    public RoverDialog(Context context, boolean isFullScreen) {
        super(context, isFullScreen ? R.style.Rover_DialogWhenLarge : R.style.Rover_Dialog);
    }

    private void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        Activity activity = ViewHelper.getActivity(this.getContext());
        // The callback is registered with the Application, so it hears about every activity in the
        // process and not only the owner.
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        this.autoDismissCallback = lifecycleCallbacks;
    }

    private void sendAnalyticEvent() {
        AnalyticEvent.sendPageView(screenName, pageCategory);
    }

    @Override
    public void dismiss() {
        Activity activity = ViewHelper.getActivity(this.getContext());

        // get the main activity from the context
        if (activity != null) {
            Application application = activity.getApplication();

            if (autoDismissCallback != null) {
                application.unregisterActivityLifecycleCallbacks(autoDismissCallback);
                autoDismissCallback = null;
            }
        } else {
            // Without an activity there is no Application to unregister from, so the reference is
            // only dropped.
            autoDismissCallback = null;
        }

        if (activity instanceof RoverActivity) {
            ((RoverActivity) activity).roverDialogDismissed(RoverDialog.this);
        }

        compositeDisposable.dispose();
        super.dismiss();
    }

    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void show() {
        super.show();

        // dismiss the dialog when the activity that owns it gets destroyed
        final Activity owner = ViewHelper.getActivity(getContext());

        updateAnalyticsValues();
        // The page view is sent once here; later ones come from the resume callback.
        AnalyticEvent.sendPageView(screenName, pageCategory);

        registerLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compared by identity with the activity captured in show(), so destroying any
                // other activity leaves the dialog open.
                if (activity == owner) {
                    dismiss();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Runs for any resumed activity, not only the owner, and refreshes the analytics
                // values before each page view.
                updateAnalyticsValues();
                sendAnalyticEvent();
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }
        });
    }

    public Task<Void> showTask() {
        TaskCompletionSource<Void> showCompleted = new TaskCompletionSource<>();
        show();

        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one. The task completes on a later pass of that looper rather than inside this
        // call.
        new Handler().post(() -> showCompleted.setResult(null));

        return showCompleted.getTask();
    }

    protected abstract void updateAnalyticsValues();

}

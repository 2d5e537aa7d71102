/*
 * Declares the activity-level subcomponent built from RoverActivityModule. It exposes a few
 * objects plus injection methods for an activity, fragments, a dialog and a link movement method.
 * RoverActivity builds one per activity and reads mediaSourceWrangler and webViewLauncher from it
 * in onCreate.
 */
package com.eltatra.android;

import android.view.LayoutInflater;

import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod;

import dagger.Subcomponent;

/**
 * Rover activity dagger 2 component that allows fragments and dialogs to inject and access values
 * provided by an activity component.
 */
@Subcomponent(modules = {RoverActivityModule.class})
public interface RoverActivityComponent {

    EmergencyContact emergencyContact();

    LayoutInflater extend(LayoutInflater layoutInflater);


    // Fills the injected fields declared on RoverActivity; createActivityComponentAndInject calls
    // it.
    void inject(RoverActivity roverActivity);
    void inject(LocationSelectionDialog locationSelectionDialog);
    void inject(RoverFragment roverFragment);
    void inject(ConsolidatedOfferingFragment consolidatedOfferingFragment);
    void inject(AssignmentConfirmationActivity assignmentConfirmationActivity);
    void inject(AssignmentRequestListFragmentV2 assignmentRequestListFragmentV2);
    void inject(InAppBrowserLinkMovementMethod inBrowser);

    // Read once per activity in onCreate and kept in RoverActivity.msw.
    MediaSourceWrangler mediaSourceWrangler();

    WebViewLauncher webViewLauncher();

}

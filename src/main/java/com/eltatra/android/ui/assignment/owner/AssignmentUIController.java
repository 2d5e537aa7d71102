/*
 * Builds and drives the help bottom sheet for the assignment screens. The constructor subscribes
 * to the base URLs on the main thread and keeps the latest value, hides the walking-info item
 * unless the slug is the drop-in type, and hides the text-support item when the configured number
 * is null or blank. Selecting an item opens either a web page from the base URL constants or a
 * text message to the support number, then dismisses the sheet; openHelpBottomSheet only shows it.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;

import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.widgets.RBottomSheet;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.api.urls.BaseUrl;
import com.eltatra.api.urls.BaseUrlsClient;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

class AssignmentUIController {
    private RBottomSheet helpBottomSheet;

    private BaseUrl apiBaseUrl;

    AssignmentUIController(RoverActivity activity,
                                  BaseUrlsClient baseUrlsClient,
                                  CompositeDisposable disposables,
                                  Config config,
                                  String serviceTypeSlug) {
        // The subscription goes into the caller's disposables, so the caller controls when it
        // stops; until the first value arrives apiBaseUrl stays null and the walking item does
        // nothing.
        disposables.add(baseUrlsClient.getBaseUrls().observeOn(
                activity.roverSchedulers.mainThread()).subscribe(
                baseUrl -> apiBaseUrl = baseUrl));

        helpBottomSheet = new RBottomSheet(activity, R.menu.menu_assignment_ui_help);

        if (!ServiceTypeSlug.ASSIGNMENT_DROP_IN.getSlug().equals(serviceTypeSlug)) {
            helpBottomSheet.setItemVisibility(R.id.learn_walking, View.GONE);
        }

        final String supportNumber = config.getAssignmentSupportPhoneNumber();

        // Trimming means a number made only of spaces also hides the item.
        if (supportNumber == null || supportNumber.trim().length() == 0) {
            helpBottomSheet.setItemVisibility(R.id.text_support, View.GONE);
        }

        helpBottomSheet.setOnItemClickListener((item) -> {
            switch (item.getItemId()) {
                case R.id.learn_walking:
                    if (apiBaseUrl != null) {
                        String webRoverWalkingOwners = (String) apiBaseUrl.getConstants()
                                .get("WEB_ROVER_WALKING_OWNERS");

                        ((RoverActivity) ViewHelper.getActivity(activity))
                                .getWebViewLauncher()
                                .showRoverWebsite(webRoverWalkingOwners);
                    }

                    break;

                case R.id.text_support:
                    AndroidFWHelper.openTextMessaging(activity, supportNumber);
                    break;
            }

            helpBottomSheet.dismiss();

            // The listener is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
    }

    void openHelpBottomSheet() {
        helpBottomSheet.show();
    }
}

/*
 * Starts the cancellation screen for the inquiry last passed to setAssignmentUnit, logging an
 * analytics event first when a source is given. The result comes back to the hosting activity
 * under the conversation request code.
 */
package com.eltatra.android.ui.assignment.cancel;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.conversation.ConversationActivity;
import com.eltatra.api.models.Inquiry;

import javax.inject.Inject;

public class CancelInquiryEntryUIController {

  /**
   * Values callers pass as source; each is sent as the event's screenName.
   */
  public static final String SOURCE_CONVERSATION = "conversation";
  public static final String SOURCE_DETAILS = "inquiry-summary";

  private final AppCompatActivity activity;
  private final RoverData roverData;

  /**
   * Stays null until setAssignmentUnit is called, and while it is null openCancellationFlow
   * neither logs nor launches anything.
   */
  private Inquiry assignmentUnit;

  @Inject
  public CancelInquiryEntryUIController(AppCompatActivity activity, RoverData roverData) {
    this.roverData = roverData;
    this.activity = activity;
  }

  public void openCancellationFlow(String source, @Nullable String cancelUrl, String inquiryUrl, ServiceTypeSlug serviceType) {
    if (source != null && assignmentUnit != null) {
      new AnalyticEvent(AnalyticEvent.Type.InquiryShowCancelOptions)
          .putExtra("screenName", source)
          .putExtra("assignmentUnit", assignmentUnit.url_id())
          .send();
    }

    // The event may already have been sent when this returns: a known inquiry with a null
    // cancelUrl logs the event but opens no screen.
    if (assignmentUnit == null || cancelUrl == null) {
      return;
    }

    boolean isNotRequester = !assignmentUnit.isRequester(roverData.getApiKey());
    Intent intent =
        CancellationActivity.newIntent(activity, cancelUrl, isNotRequester, inquiryUrl, serviceType);
    // CANCELLATION_REQUEST_CODE is the request code returned to this activity when the flow finishes.
    activity.startActivityForResult(intent, ConversationActivity.CANCELLATION_REQUEST_CODE);
  }

  public void setAssignmentUnit(Inquiry assignmentUnit) {
    this.assignmentUnit = assignmentUnit;
  }
}

/*
 * Fills the two injected fields of an InquiryInstructionDialog. The constructor keeps one provider
 * for RoverData and one for AssignmentDataClient. injectMembers resolves them in that order and
 * passes each value to a static setter that assigns a single field. In the dialog, the data client
 * is used to load an inquiry that is not already held locally, and RoverData supplies the api key
 * that decides whether the directions card is shown. Both fields are therefore needed before the
 * dialog builds its UI.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.RoverData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InquiryInstructionDialog_MembersInjector implements MembersInjector<InquiryInstructionDialog> {
  private final Provider<com.eltatra.android.RoverData> roverDataProvider;

  private final Provider<AssignmentDataClient> assignmentDataClientProvider;

  public InquiryInstructionDialog_MembersInjector(
      Provider<com.eltatra.android.RoverData> roverDataProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider) {
    this.roverDataProvider = roverDataProvider;
    this.assignmentDataClientProvider = assignmentDataClientProvider;
  }

  public static MembersInjector<InquiryInstructionDialog> create(
      Provider<com.eltatra.android.RoverData> roverDataProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider) {
    return new InquiryInstructionDialog_MembersInjector(roverDataProvider, assignmentDataClientProvider);
  }

  // roverData is resolved before assignmentDataClient; if the second provider throws, roverData is
  // already set on the instance.
  @Override
  public void injectMembers(InquiryInstructionDialog instance) {
    injectRoverData(instance, roverDataProvider.get());
    injectAssignmentDataClient(instance, assignmentDataClientProvider.get());
  }

  // A plain assignment with no null check, so whatever the provider returned, including null,
  // becomes the field's value.
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryInstructionDialog.roverData")
  public static void injectRoverData(InquiryInstructionDialog instance,
      com.eltatra.android.RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryInstructionDialog.assignmentDataClient")
  public static void injectAssignmentDataClient(InquiryInstructionDialog instance,
      AssignmentDataClient assignmentDataClient) {
    instance.assignmentDataClient = assignmentDataClient;
  }
}

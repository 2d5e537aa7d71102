/*
 * A row of actions for active visits: call the owner, show care instructions, add a note and take
 * a photo. Injected fields are set by the footer's members injector, and views are bound by
 * ButterKnife in onFinishInflate, which then shows or hides the call button. The note and care
 * actions build one ActionableButton per entry in client.activeVisits(), resolving its
 * conversation through data, and hand the list to selectAndRun, which runs a lone button at once
 * or lets the user pick from a dialog. Care instructions first resolve the visit's assignment
 * unit, cached or fetched, then open either a React Native screen or a native dialog depending on
 * the experiment group.
 */
package com.eltatra.android.ui.today.visit;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.conversation.CareInstructionDialog;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.today.AddNoteDialog;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.interfaces.InquiryI;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.func.RoverLists;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ActiveVisitCardFooter extends LinearLayout {

    @Inject
    ServiceDeliveryDataClient client;

    @Inject
    RoverData data;

    @Inject
    AssignmentClient assignmentClient;

    /**
     * Assigned by ButterKnife.bind in onFinishInflate and cleared by the binder's unbind; null
     * outside that window.
     */
    @Bind(R.id.call_owner)
    TextView callOwner;

    @Inject
    ActiveVisitRepository activeVisitRepository;

    @Inject
    Config config;

    @Inject
    MediaSourceWrangler msw;

    @Inject
    ExperimentClient experimentClient;

    @Inject
    Provider<ApiKey> apiKey;

    public ActiveVisitCardFooter(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ActiveVisitCardFooter(final Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Must come before setupCallButton, which writes the callOwner view; the injected client
        // and data must also already be set here, because setupCallButton reads them.
        ButterKnife.bind(this);
        setupCallButton();
    }

    @OnClick(R.id.add_note)
    public void addNote() {
        // One button per active visit; each visit's conversation is looked up once and shared by
        // its label (pet names), title (requester short name) and action.
        selectAndRun(R.string.add_note_title, RoverLists.map(client.activeVisits(), pendingVisit -> {
            final Conversation c = data.getConversation(pendingVisit.conversation);
            return new ServiceDeliveryDataClient.ActionableButton(RoverExecutors.UI_THREAD_EXECUTOR()) {
                @Override
                public Task performCall() throws Exception {
                    // Running the Callable on the UI-thread executor keeps creation of the note
                    // dialog on the main thread.
                    return Task.call(() -> showAddNote(pendingVisit, c), RoverExecutors.UI_THREAD_EXECUTOR());
                }

                @Override
                public CharSequence getLabel(final Context context) {
                    return PetHelper.petNames(c);
                }

                @Override
                public CharSequence title(Context context) {
                    return c.requester.short_name;
                }
            };
        }));
    }

    private Object showAddNote(final PendingVisit pendingVisit, final Conversation c) {
        showAddNoteDialog(pendingVisit, c);
        return null;
    }

    @OnClick(R.id.call_owner)
    public void callOwner() {
        selectAndRun(R.string.call_owner_title, client.callOwner());
    }

    @OnClick(R.id.care_info)
    public void careInfo() {
        // Same per-visit list as addNote, but each button first resolves the visit's assignment
        // unit and only then shows care instructions.
        selectAndRun(R.string.select_visit, RoverLists.map(client.activeVisits(), pendingVisit -> {
            final Conversation c = data.getConversation(pendingVisit.conversation);
            return new ServiceDeliveryDataClient.ActionableButton(RoverExecutors.UI_THREAD_EXECUTOR()) {
                @Override
                public CharSequence getLabel(final Context context) {
                    return PetHelper.petNames(c);
                }

                @Override
                public Task performCall() {
                    Task<InquiryI> inquiryTask = getAssignmentUnit(c.getAssignmentUnitUrl());

                    // onSuccess skips the continuation when the lookup fails or is cancelled, so
                    // nothing is shown and the error stays on the returned task; on success the
                    // continuation runs on the UI thread.
                    return inquiryTask.onSuccess(task -> {
                            showCareInstruction(c, task);
                            return null;
                    }, RoverExecutors.UI_THREAD_EXECUTOR());
                }

                // Uses the cached assignment unit when available, otherwise fetches it
                private Task<InquiryI> getAssignmentUnit(final String auUrl) {
                    Task<InquiryI> inquiry;
                    // A conversation with no assignment unit URL still proceeds, with an
                    // already-completed task whose result is null, so the dialog receives a null
                    // inquiry.
                    if (auUrl == null) {
                        inquiry = Task.forResult(null);
                    } else {
                        final Inquiry inq = data.getAssignmentUnit(auUrl);
                        if (inq != null){
                            inquiry = Task.forResult(inq);
                        } else {
                            // Reached only on a cache miss; cast() retypes the fetched task to
                            // Task<InquiryI> without touching its result.
                            inquiry = assignmentClient.getInquiry(auUrl, null).cast();
                        }
                    }
                    return inquiry;
                }

                @Override
                public CharSequence title(Context context) {
                    return c.requester.short_name;
                }
            };
        }));
    }

    private Void showCareInstruction(final Conversation c, final Task task) throws Exception {
        // Exposure is reported before the group check, so users in both branches are counted.
        experimentClient.report(Experiment.Definition.PET_CARE_INSTRUCTIONS);
        // Members of the "variant" group get the React Native care screen built from the
        // conversation's pets; everyone else gets the native dialog built from the resolved
        // inquiry.
        if (config.isInGroup(Experiment.Definition.PET_CARE_INSTRUCTIONS, "variant")) {
            Intent intent = ReactNativeActivity.newCareInstructionIntent(getContext(), c.pets);
            ReactNativeActivity.startActivity(getContext(), intent);
        } else {
            final CareInstructionDialog dialog =
                    new CareInstructionDialog(getContext(), c, (InquiryI) task.getResult());
            // Closing the native dialog logs a page view; the React Native branch logs none here.
            dialog.setOnDismissListener(dialog1 -> {
                AnalyticEvent.sendPageView("active", "rover-card");
            });
            dialog.show();
        }
        return null;
    }

    private void setupCallButton() {
        // Each iteration overwrites the visibility, so the last active visit decides: for visits A
        // (phone empty) then B (phone set) the button ends VISIBLE. A visit whose conversation is
        // not found counts as having a phone, and with no active visits the layout's visibility is
        // left as is.
        for (final PendingVisit visit : client.activeVisits()) {
            final Conversation c = data.getConversation(visit.conversation);
            boolean notifyPhoneEmpty = c != null && Strings.isNullOrEmpty(c.relationship.requester_notify_phone);
            if (notifyPhoneEmpty) {
                callOwner.setVisibility(GONE);
            } else {
                callOwner.setVisibility(VISIBLE);
            }
        }
    }

    public void selectAndRun(final int title, final List<ServiceDeliveryDataClient.ActionableButton> owners) {
        // Exactly one button runs at once with no dialog; zero or several open a chooser, and zero
        // gives an empty list.
        if (owners.size() == 1) {
            try {
                // Any exception from the action surfaces as an AssertionError thrown to the click
                // handler.
                owners.get(0).call();
            } catch (final Exception e) {
                throw new AssertionError();
            }
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setAdapter(
                        new ArrayAdapter<ServiceDeliveryDataClient.ActionableButton>(getContext(), 0, owners) {
                            @NonNull
                            @Override
                            public View getView(final int position, final View convertView,
                                                @NonNull final ViewGroup parent) {
                                // A new row is inflated for every position; text1 shows the
                                // button's title and text2 its label.
                                final View view = LayoutInflater.from(getContext()).inflate(
                                        android.R.layout.simple_list_item_2, null);
                                ((TextView) ButterKnife.findById(view, android.R.id.text1)).setText(getItem(position).title(getContext()));
                                ((TextView) ButterKnife.findById(view, android.R.id.text2)).setText(getItem(position).getLabel(getContext()));
                                return view;
                            }
                        },
                        (dialog, which) -> {
                            try {
                                owners.get(which).call();
                            } catch (final Exception e) {
                                throw new AssertionError();
                            }
                            dialog.dismiss();
                        }
                )
                .show();
    }

    private void showAddNoteDialog(final PendingVisit pendingVisit, final Conversation c) {
        // The note is captured before the dialog opens so the dismiss listener can tell whether
        // the edit changed it.
        final String note = pendingVisit.note;
        final ServiceDeliveryDataClient.Editor editor = new ServiceDeliveryDataClient.Editor(pendingVisit);
        final AddNoteDialog dialog = new AddNoteDialog(getContext(), pendingVisit, editor, c.getPets());
        dialog.show();
        dialog.setOnDismissListener(
                di -> {
                    final String newNote = editor.getVisit().note;
                    // A change in either direction counts: null to "walk", "walk" to "feed" and
                    // "walk" to null all show the snackbar, while null to null or unchanged text
                    // do not.
                    if ((note != null && !note.equals(newNote))
                            || (note == null && newNote != null)) {
                        // The snackbar is anchored to the add-note button found inside this
                        // footer.
                        Snackbar.make(findViewById(R.id.add_note), R.string.note_added,
                                               Snackbar.LENGTH_SHORT)
                                    .show();
                    }
                }
        );
    }

    @OnClick(R.id.take_photo)
    public void takePhoto() {
        // Photo selection is handed entirely to the injected media source helper; the footer keeps
        // no state for it.
        msw.showSourcePicker(R.string.upload_photo, false, true, null);
    }
}

/*
 * Hosts the attachment picker for a conversation: it keeps the attachment list in an injected
 * coordinator and passes media selection and activity results to an injected presenter. Injection
 * happens in onActivityCreated from the hosting activity's component, so the coordinator and
 * presenter fields can be used only after that callback. The attachment list is written to the
 * saved state in onSaveInstanceState and given back to the coordinator on recreation. Picked
 * images and video URIs from the presenter's streams are wrapped as Attachment objects and added
 * to the coordinator, and every subscription sits in one CompositeDisposable that onDestroy
 * clears.
 */
package com.eltatra.android.ui.conversation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Optional;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.images.ImageConverter;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.ui.conversation.wrappers.Attachment;
import com.eltatra.api.LogManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Containing fragment for all the conversation attachment-related functionality.
 */

public class AttachmentsFragment extends Fragment {

    /**
     * Argument and saved-state keys; STATE_ATTACHMENTS pairs the write in onSaveInstanceState with
     * the read in onActivityCreated.
     */
    private static final String ARG_REQUESTCODE_OFFSET = "requestCodeOffset";
    private static final String ARG_RECIPIENT_NAME = "attachmentRecipientName";
    public static final String TAG = "AttachmentsFragment";
    private static final String STATE_ATTACHMENTS = "attachmentUris";

    private CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public AttachmentsCoordinator coordinator;
    @Inject
    public AttachmentsPresenter presenter;

    /**
     * Chooses the component by activity type: a RoverActivity supplies a
     * ConversationActivityComponent, and nothing is injected if that comes back null, while a
     * MessageThreadActivity supplies its own component. With no activity or another activity type,
     * the fields stay unset.
     */
    private void inject() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof RoverActivity) {
                ConversationActivityComponent activityComponent = ((RoverActivity) activity).getActivityComponent(ConversationActivityComponent.class);
                if (activityComponent != null) {
                    activityComponent.inject(this);
                }
            } else if (activity instanceof MessageThreadActivity) {
                ((MessageThreadActivity) getActivity()).getComponent().inject(this);
            }
        }
    }

    /**
     * Rejects a negative request-code offset with IllegalArgumentException before building the
     * arguments Bundle; the recipient name may be null and is read back by getRecipientName.
     */
    public static AttachmentsFragment newInstance(String recipientName, int requestCodeOffset) {
        if (requestCodeOffset < 0) {
            throw new IllegalArgumentException("requestCodeOffset cannot be negative");
        }

        Bundle args = new Bundle();
        args.putString(ARG_RECIPIENT_NAME, recipientName);
        args.putInt(ARG_REQUESTCODE_OFFSET, requestCodeOffset);

        AttachmentsFragment fragment = new AttachmentsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before any use of coordinator or presenter below.
        inject();
        // Non-null only on recreation; the list saved under STATE_ATTACHMENTS is handed back to
        // the coordinator.
        if (savedInstanceState != null) {
            ArrayList<Attachment> attachments = savedInstanceState.getParcelableArrayList(STATE_ATTACHMENTS);
            coordinator.setAttachmentList(attachments);
        }

        // Each present video URI replaces the existing video attachment, or is added if there is
        // none; an absent Optional is ignored and stream errors are only logged remotely.
        disposable.add(presenter.getVideoUri()
                .subscribe(aUri -> {
                    if (aUri.isPresent()) {
                        coordinator.replaceOrAddOfSameType(
                                new Attachment(aUri.get(), Attachment.ATTACHMENT_VIDEO));
                    }
                },
                err -> LogManager.Remote.sendLog("attachment_video_uri", err, "Error getting video URI.")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The presenter handles picker results; the fragment does not inspect the request code
        // itself.
        presenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        // Disposes the video and picker subscriptions so their callbacks stop reaching this
        // fragment's coordinator after destruction.
        disposable.clear();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE_ATTACHMENTS, coordinator.getAttachmentList());
    }

    /**
     * True while the attachment count is below the device-dependent safe image limit; with a limit
     * of 5 and 4 attachments, one more image fits.
     */
    private boolean canHandleImages() {
        return coordinator.getCount() < ImageConverter.getSafeImageAttachmentLimit(getContext());
    }

    private String getRecipientName() {
        // Returns the empty string when the fragment has no arguments; a stored name that is null
        // is also treated as empty by TextUtils.isEmpty in the caller.
        return getArguments() != null ? getArguments().getString(ARG_RECIPIENT_NAME) : "";
    }

    public void showSourcePicker() {
        if (canHandleImages()) {
            // An empty recipient name falls back to the conversation string in the picker title.
            String name = !TextUtils.isEmpty(getRecipientName())
                    ? getRecipientName()
                    : getString(R.string.conversation);
            String title = getString(R.string.camera_picker_title, name);
            disposable.add(presenter.pickMediaSource(title)
                            .subscribe(uris -> {
                                for (String stringUri : uris) {
                                    // The limit is checked again for each picked URI: picking 3
                                    // images with 4 of 5 slots used adds only the first and drops
                                    // the other two without notice.
                                    if (canHandleImages()) {
                                        coordinator.addAttachment(
                                                new Attachment(Uri.parse(stringUri), Attachment.ATTACHMENT_IMAGE));
                                    }
                                }
                            },
                                    err -> LogManager.Remote.sendLog("load_image_error", err, "Error capturing / choosing image.")
                            )
            );
        } else {
            // Holds the safe image limit, not the attachment count; the outer check found that
            // limit already reached, and it is now compared with the hard limit to choose the
            // message.
            int currentFileCount = ImageConverter.getSafeImageAttachmentLimit(getContext());
            int maxFileCount =  ImageConverter.getHardImageAttachmentLimit();
            // Equal limits mean storage is not what restricts the count, so only the plain limit
            // dialog is shown.
            if (currentFileCount == maxFileCount) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.attachment_limit)
                    .setMessage(getResources()
                            .getQuantityString(
                                    R.plurals.can_only_add_x_files,
                                    maxFileCount,
                                    maxFileCount))
                    .setPositiveButton(R.string.ok, (dialog, id) -> {
                        dialog.cancel();
                    })
                    .setCancelable(true)
                    .show();
            } else {
                // A safe limit of 0 means no image fits at all and is reported as full storage;
                // with a safe limit of 3 and a hard limit of 10, the plural message is instead
                // formatted with 3 and 10, its plural form chosen by 3.
                boolean noSpaceLeft = currentFileCount == 0;

                if (noSpaceLeft) {
                    LogManager.Remote.sendLog("media_uploads", "device storage is full");
                }

                String message = noSpaceLeft ? getString(R.string.free_storage_zero) : getResources().getQuantityString(
                        R.plurals.can_only_add_x_files_free_some_storage,
                        currentFileCount,
                        currentFileCount, maxFileCount
                );

                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.not_enough_free_space)
                        .setMessage(message)
                        .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system internal storage settings so the user can free
                                // space.
                                startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setCancelable(true)
                        .show();
            }
        }
    }
}

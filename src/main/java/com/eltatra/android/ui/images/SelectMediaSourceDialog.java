/*
 * Builds a list dialog of media sources and reports the chosen activity request code through a
 * callback given at show time. Labels and codes sit in two parallel lists, so a row's position
 * picks its code. The constructor builds the dialog once; show stores the callback before showing,
 * which the click handler relies on, since the dialog is private and show is the only way it
 * appears.
 */
package com.eltatra.android.ui.images;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.eltatra.android.ActivityRequestCodes;
import com.eltatra.android.R;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.func.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of actions for selecting an image source (Gallery, camera)
 */
public class SelectMediaSourceDialog {
    private static final String LOG_TAG = "SelectImageSourceDialog";
    private final AlertDialog dlg;
    Callback<Integer> callback;

    public SelectMediaSourceDialog(Context context, String title, boolean supportsVideos, boolean addEditPhotoOption) {
        List<String> items = new ArrayList<>();
        // Kept parallel to items: the click index indexes this list directly, e.g. with
        // addEditPhotoOption true the rows are gallery, camera, edit, and index 2 yields
        // REQUEST_EDIT_PHOTOS.
        final List<Integer> results = new ArrayList<>();
        items.add(context.getString(R.string.gallery_select_image));
        results.add(ActivityRequestCodes.REQUEST_SELECT_IMAGE.code());
        items.add(context.getString(R.string.camera_select_image));
        results.add(ActivityRequestCodes.REQUEST_IMAGE_CAPTURE.code());
        // The edit option takes precedence: when it is added, the two video rows are left out even
        // if supportsVideos is true.
        if (addEditPhotoOption) {
            items.add(context.getString(R.string.edit_images));
            results.add(ActivityRequestCodes.REQUEST_EDIT_PHOTOS.code());
        } else if (supportsVideos) {
            items.add(context.getString(R.string.gallery_select_video));
            results.add(ActivityRequestCodes.REQUEST_SELECT_VIDEO.code());
            items.add(context.getString(R.string.camera_select_video));
            results.add(ActivityRequestCodes.REQUEST_VIDEO_CAPTURE.code());
        }

        dlg = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(true)
                .setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback field is non-null here because show assigns it before the
                        // dialog can be displayed.
                        callback.accept(results.get(which));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, null).create();
    }

    public void show(@NonNull Callback<Integer> callback) {
        AnalyticEvent.sendPageView("add-media", "media");
        this.callback = callback;
        dlg.show();
    }
}

package com.eltatra.android.ui.servicedelivery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.request.target.SimpleTarget;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.DisplayableText;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.Relative;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.models.servicedelivery.Walk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class VisitPopupDialog {
    /**
     * Copies the pixels into an ARGB_8888 bitmap of the same size. getPixels returns packed 32-bit
     * ARGB ints whatever the source config, so one int array of width*height entries fits any
     * input.
     */
    private static Bitmap RGB565toARGB888(Bitmap img) throws Exception {
        int numPixels = img.getWidth() * img.getHeight();
        int[] pixels = new int[numPixels];

        //Get pixels.  Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());

        //Create a Bitmap of the appropriate format.
        Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

        //Set RGB pixels.
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }

    /**
     * Returns a new blurred ARGB_8888 bitmap of the same size. The input is never changed. If
     * conversion throws, the original bitmap is blurred as it is.
     */
    public static Bitmap blurRenderScript(Context context, Bitmap smallBitmap, int radius) {
        try {
            // The blur script runs on U8_4 elements, so the input must have four bytes per pixel.
            // An RGB_565 bitmap would give an allocation of a different element type.
            smallBitmap = RGB565toARGB888(smallBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap bitmap = Bitmap.createBitmap(
                smallBitmap.getWidth(),
                smallBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        RenderScript renderScript = RenderScript.create(context);

        Allocation blurInput = Allocation.createFromBitmap(renderScript, smallBitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, bitmap);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        blur.setInput(blurInput);
        blur.setRadius(radius); // radius must be 0 < r <= 25
        blur.forEach(blurOutput);

        blurOutput.copyTo(bitmap);
        // Frees the RenderScript context created for this one call. The result has already been
        // copied into the bitmap.
        renderScript.destroy();

        return bitmap;
    }

    /**
     * Pop up a ReportCard dialog for a conversation, and mark the owner's unread visits as read
     * once it is shown.
     */
    public static void show(final Activity context, final Visit visit, final Conversation conversation, final CountryConfiguration countryConfig, final ReportCardDataClient reportCardDataClient) {
        // Dialog and view work must run on the main thread. Calls from any other thread are
        // re-posted to the UI executor with the same arguments, and this call returns at once.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            RoverExecutors.UI_THREAD_EXECUTOR().submit(() -> show(context, visit, conversation, countryConfig, reportCardDataClient));
            return;
        }
        AnalyticEvent.sendPageView("alert", "rover-card");
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.view_report, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReportCardActivity.startFrom(context, visit.url);
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        // Set up the dialog layout
        View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.visit_popup_dialog_view, null);
        builder.setView(view);

        // Set the message
        TextView messageView = ButterKnife.findById(view, R.id.dialog_message);

        UIDates dates = RoverApplication.component(context).uiDates();
        DisplayableText displayableText = ServiceTypeFromSlug.serviceTypeFromSlug(conversation.service_type.getSlug()).getDisplayableText();
        // Quantity 1 selects the singular form of the service name.
        String shortName = context.getResources().getQuantityString(displayableText.getShortName(), 1);
        String shortNameLowercase = context.getResources().getQuantityString(displayableText.getShortNameLowercase(), 1);
        messageView.setText(context.getString(R.string.visit_popup_body_fmt, PetHelper.petNames(conversation), shortNameLowercase, conversation.provider.first_name, dates.format(visit.end, DisplayFormat.DateShort, Relative.YesTodayTom), dates.format(visit.end, DisplayFormat.Time)));

        final ImageView image = ButterKnife.findById(view, R.id.image);
        final View imageShade = ButterKnife.findById(view, R.id.image_shade);

        TextView smallTitle = ButterKnife.findById(view, R.id.small_title);
        final TextView bigTitle = ButterKnife.findById(view, R.id.big_title);

        smallTitle.setText(context.getString(R.string.report_card_popup_fmt, shortName));

        // Walk services get a distance and duration summary. Other services get a count of walks
        // and images.
        if("dog-walking".equalsIgnoreCase(visit.service_type) || "on-demand-dog-walking".equals(visit.service_type)){
            // Only the first walk is summarised. With no walks, the visit's own start and end are
            // used with a null distance, and the gap is logged.
            if(visit.walks.size() > 0) {
                Walk walk = visit.walks.get(0);
                bigTitle.setText(RoverTextUtils.getWalkSummaryString(context, conversation.getDistanceForCountryConfig(countryConfig, walk.distanceInMiles()), walk.start, walk.end));
            } else { //this is somehow a walk and has no walks associated...report this
                bigTitle.setText(RoverTextUtils.getWalkSummaryString(context, null, visit.start, visit.end));
                SDLog.event("report_card_missing_walks", visit);
            }
        } else {
            bigTitle.setText(RoverTextUtils.getVisitSummaryString(context, visit.walks.size(), visit.images.size()));
        }

        // Only the first image is shown, in its full-size wide form. No images means no URL and no
        // blur.
        String imageUrl = visit.images.size() == 0 ? null : visit.images.get(0).getFullSizeWide();
        if (imageUrl != null) {
            // If the activity is already destroyed, nothing is loaded and the dialog is never
            // shown.
            if (!ViewHelper.isActivityDestroyed(context)) {
                Glide.with(context)
                        .asBitmap()
                        .load(UrlHelper.fixUriString(imageUrl))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Blurring runs on the background executor. Any throwable falls
                                // back to the unblurred bitmap, so a failed blur still shows the
                                // dialog.
                                Task.call(new Callable<Bitmap>() {
                                    @Override
                                    public Bitmap call() throws Exception {
                                        try {
                                            return blurRenderScript(context, resource, 3);
                                        } catch (Throwable e) {
                                            // fall back to the unblurred image
                                            LogManager.e("VisitPopupDialog", "failed to blur", e);
                                            return resource;
                                        }
                                    }
                                }, RoverExecutors.BACKGROUND_EXECUTOR()).continueWith(new Continuation<Bitmap, Void>() {
                                    @Override
                                    public Void then(Task<Bitmap> task) throws Exception {
                                        image.setImageBitmap(task.getResult());
                                        imageShade.setVisibility(View.VISIBLE);
                                        showAndMarkRead(builder, reportCardDataClient);
                                        return null;
                                    }
                                }, RoverExecutors.UI_THREAD_EXECUTOR());
                            }
                        });
            }
        } else {
            // With no image the shade is hidden and the dialog shows immediately.
            imageShade.setVisibility(View.INVISIBLE);
            showAndMarkRead(builder, reportCardDataClient);
        }
    }

    private static void showAndMarkRead(AlertDialog.Builder builder, ReportCardDataClient reportCardDataClient) {
        final AlertDialog dialog = builder.create();
        // Marking happens when the dialog is actually shown, not when it is created. Every unread
        // visit for the owner is marked, not just the one displayed.
        dialog.setOnShowListener(dialogInterface -> {
            RoverData data = RoverApplication.component(dialog.getContext()).data();
            List<Task<?>> tasks = new ArrayList<>();
            Iterator<Visit> iterator = reportCardDataClient.getUnreadVisitsForOwner();
            while(iterator.hasNext()) {
                Visit visit = iterator.next();
                // Each visit gets a server request and a local read mark. The local mark does not
                // wait for the request to finish.
                tasks.add(reportCardDataClient.markReportCardAsRead(visit.url));
                data.markVisitAsRead(visit);
            }
            // All requests are combined so their errors go through the common error handling.
            ClientHelper.commonErrorResponse(dialog.getContext(), Task.whenAll(tasks));
        });
        // Showing a dialog for a destroyed activity fails, so the dialog is built but not shown.
        if (!ViewHelper.isActivityDestroyed(builder.getContext())) {
            dialog.show();
        }
    }

    /**
     * Grab any unread visits and show them if they exist
     * Return true iff a dialog was shown
     */
    public static boolean showIfAnyUnread(Activity context, CountryConfiguration countryConfig, ReportCardDataClient reportCardDataClient) {
        RoverData data = RoverApplication.component(context).data();
        Visit visit = reportCardDataClient.getFirstUnreadVisitForOwner();
        // Returns false when there are no unread visits, or when the visit's conversation is not
        // in local data.
        if(visit == null) return false;

        Conversation conversation = data.getConversation(visit.conversation);
        if(conversation == null) return false;

        // True means show was called. Display may still be deferred until the image loads, or
        // skipped if the activity is destroyed.
        show(context, visit, conversation, countryConfig, reportCardDataClient);
        return true;
    }
}

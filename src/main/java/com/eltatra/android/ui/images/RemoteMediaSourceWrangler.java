/*
 * Moves images and videos from the gallery, camera or recorder into the app. A source dialog or a
 * direct call picks a request code, and the matching launcher starts an intent through the host
 * activity or fragment. onActivityResult then routes the returned intent by that code: images may
 * first go through a crop activity, are uploaded with rip, and the resulting strings reach the
 * result handler in bulk or one at a time. Camera and recorder launches check runtime permissions
 * first; when a request is needed, onRequestPermissionsResult relaunches them. pendingTempFile and
 * cropType carry state across these round trips and are saved to and restored from the
 * instance-state Bundle so they survive recreation.
 */
package com.eltatra.android.ui.images;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.eltatra.android.ActivityRequestCodes;
import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.Constants;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.VideoActivity;
import com.eltatra.android.images.ImageHelper;
import com.eltatra.android.images.OutgoingFileUtil;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.api.Client;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImage;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Call;

/**
 * Handles picking, capturing and cropping media
 */
public class RemoteMediaSourceWrangler extends MediaSourceWrangler {
    /**
     * Error that waitForImageToUpload's Single emits when the upload task reports cancellation; it
     * keeps the pending id it was built with. As a non-static inner class it can only be created
     * with an enclosing wrangler instance.
     */
    public class PendingImageCancelledException extends Exception {
        private String pendingImageId;

        public PendingImageCancelledException(String pendingImageId) {
            this.pendingImageId = pendingImageId;
        }
    }

    /**
     * handleImagesCompleted offers the whole batch here first and calls handleImage for each item
     * only when this returns false; handlers that implement only MediaSourceResultHandler always
     * get one call per item.
     */
    public interface MultiMediaSourceResultHandler extends MediaSourceResultHandler {
        /**
         * @param uris of the media source recipes to provide to the handler
         * @return true if this method handled the images, false if the activity/fragment would
         * like the images to be provided using handleImage()
         */
        boolean handleImages(List<Uri> uris);
    }

    // # # #  Static Fields  # # #
    private static final String TAG = "MediaSourceWrangler";
    /**
     * launchGallery compares each resolved activity's package with this value and, on a match,
     * pins the gallery intent to that component instead of letting the system choose.
     */
    private static final String GOOGLE_PHOTOS_PACKAGE_NAME = "com.google.android.apps.photos";

    // # # #  Instance Fields  # # #
    private final Activity activity;
    /**
     * fireIntent and requestPermissions use activity whenever it is non-null and fall back to
     * fragment, while launchCroppingActivity checks fragment first; the constructor requires at
     * least one of the two.
     */
    private final Fragment fragment;
    /**
     * Non-null makes picked or captured images go through the crop activity before upload. Every
     * showSourcePicker call overwrites it, so the plain pickers set it back to null;
     * showGalleryOrCamera leaves it as it is.
     */
    private CropType cropType;
    /**
     * Output file of the last camera or recorder launch, read after the external activity returns
     * and set to null when the camera is cancelled. It is saved in onSaveInstanceState because the
     * host can be recreated while the other app is in front.
     */
    private File pendingTempFile;

    @Inject
    Client apiClient;  // set by dagger
    @Inject
    Call.Factory http;  // set by dagger
    @Inject
    RemoteImageProcessor rip; // set by dagger
    /**
     * handleVideoLogs returns early when this is null.
     */
    @Inject
    MediaUploadLogger mediaUploadLogger;

    // # # #  Constructor  # # #
    public RemoteMediaSourceWrangler(Activity activity, @Nullable Bundle savedInstanceState) {
        // Activity-hosted form: fragment stays null, so every host call goes through activity.
        this(activity, null, savedInstanceState);
    }

    public RemoteMediaSourceWrangler(Activity activity, Fragment fragment,
                                     @Nullable Bundle savedInstanceState) {
        // Throws only when both hosts are null; a null activity is allowed as long as a fragment
        // is given.
        if (activity == null) {
            Objects.requireNonNull(fragment, "MediaSourceWrangler needs either a fragment or an activity.");
        }

        this.activity = activity;
        this.fragment = fragment;

        // Restores what onSaveInstanceState wrote under the same keys, so a capture or crop that
        // began before recreation still finds its temp file and crop mode.
        if (savedInstanceState != null) {
            pendingTempFile = (File) savedInstanceState.getSerializable("pendingTempFile");
            cropType = (CropType) savedInstanceState.getSerializable("cropType");
        }

        // Runs after activity and fragment are set because getContext reads them; the injected
        // fields stay null until this line.
        RoverApplication.component(getContext()).inject(this);
    }

    // # # #  Private Methods  # # #

    private void checkPermissionAndLaunchCamera() {
        // Asks only for the permissions still missing. PERMISSIONS_REQUEST_CAMERA is matched in
        // onRequestPermissionsResult, which relaunches the camera.
        List<String> permissionsToGrant = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGrant.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGrant.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Example: if only storage is missing, the request holds just WRITE_EXTERNAL_STORAGE and
        // the method returns without launching; with nothing missing the camera opens at once.
        if (permissionsToGrant.size() > 0) {
            String[] permissionsArray = new String[permissionsToGrant.size()];
            permissionsToGrant.toArray(permissionsArray);

            requestPermissions(permissionsArray, Constants.PERMISSIONS_REQUEST_CAMERA);
        } else {
            launchCamera();
        }
    }

    /**
     * Same as the camera check but also needs RECORD_AUDIO. PERMISSIONS_REQUEST_MSW_VIDEO makes
     * onRequestPermissionsResult relaunch the recorder.
     */
    private void checkPermissionsAndLaunchVideoRecorder() {
        List<String> permissionsToGrant = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGrant.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGrant.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGrant.add(Manifest.permission.RECORD_AUDIO);
        }

        if (permissionsToGrant.size() > 0) {
            String[] permissionsArray = new String[permissionsToGrant.size()];
            permissionsToGrant.toArray(permissionsArray);

            requestPermissions(permissionsArray, Constants.PERMISSIONS_REQUEST_MSW_VIDEO);
        } else {
            launchVideoRecorder();
        }
    }

    /**
     * Goes through whichever host exists, so the answer comes back to that host's permission
     * callback with requestCode unchanged.
     */
    private void requestPermissions(String[] permissions, int requestCode) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * The result returns to the host's onActivityResult with the same requestCode, which this
     * class's onActivityResult switches on.
     */
    private void fireIntent(Intent imagePickerIntent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(imagePickerIntent, requestCode);
        }
        else {
            fragment.startActivityForResult(imagePickerIntent, requestCode);
        }
    }

    /**
     * Finds the image for the crop path: a Uri in the "data" extra wins, otherwise the temp file
     * from launchCamera is used. Any failure is logged with the permission state and shown as a
     * toast, and null is returned, which onActivityResult checks before cropping.
     */
    private Uri getCapturedImageUri(Intent imagePickerIntent) {
        Uri capturedImageUri = null;
        try {
            if (imagePickerIntent != null &&
                imagePickerIntent.getExtras() != null &&
                imagePickerIntent.hasExtra("data")) {
                Object uriObject = imagePickerIntent.getExtras().get("data");
                // Any non-Uri value under "data" is ignored, so the temp file is used instead.
                if (uriObject instanceof Uri) {
                    Uri uriData = (Uri)uriObject;
                    capturedImageUri = uriData;
                }
            }

            if (capturedImageUri == null) {
                capturedImageUri = Uri.fromFile(pendingTempFile);
            }
        } catch(Throwable t) {
            logDevEvent(t, "could_not_read_captured_image");

            Toast.makeText(getContext(), R.string.photo_file_error, Toast.LENGTH_LONG).show();
        }

        return capturedImageUri;
    }

    private Context getContext() {
        return activity == null ? fragment.getContext() : activity;
    }

    /**
     * Example: two upload strings and a multi handler that returns false give one handleImages
     * call with two parsed Uris, then two handleImage calls. The input is a HashSet, so list and
     * call order follow set iteration, not pick order.
     */
    private void handleImagesCompleted(MediaSourceResultHandler handler, Set<String> imageUrls) {
        LogManager.leaveBreadcrumb("MediaSourceWrapper_Image_Count: " + imageUrls.size());

        boolean imagesHandled = false;
        if (handler instanceof MultiMediaSourceResultHandler) {
            List<Uri> imageUris = new ArrayList<Uri>();
            for(String url : imageUrls) {
                Uri uri = Uri.parse(url);
                imageUris.add(uri);
            }

            imagesHandled = ((MultiMediaSourceResultHandler)handler).handleImages(imageUris);
        }

        if (!imagesHandled) {
            for (String imageUrl : imageUrls) {
                handler.handleImage(imageUrl);
            }
        }
    }

    private void handleVideoCompleted(MediaSourceResultHandler handler, Uri videoUri) {
        // Let the media scanner pick up the video
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanFileIntent.setData(videoUri);
        getContext().sendBroadcast(scanFileIntent);

        LogManager.leaveBreadcrumb("MediaSourceWrapper_Video");
        handler.handleVideo(videoUri);
    }

    /**
     * Only the two video request codes log, and only for OK or CANCELED. For a gallery pick, a
     * null data Uri counts as multi-select and is logged as 0, while a present Uri is logged as 1.
     */
    private void handleVideoLogs(int requestCode, int resultCode, Uri videoUri) {
        if (mediaUploadLogger == null) return;

        if (requestCode == ActivityRequestCodes.REQUEST_VIDEO_CAPTURE.code()) {
            if (resultCode == Activity.RESULT_OK) {
                mediaUploadLogger.videoAssetCapturedFromCamera();
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                mediaUploadLogger.canceledVideoCapture();
            }
        }

        if (requestCode == ActivityRequestCodes.REQUEST_SELECT_VIDEO.code()) {
            if (resultCode == Activity.RESULT_OK) {
                boolean multiSelected = videoUri == null;
                mediaUploadLogger.videoSelectedFromGallery(multiSelected ? 0 : 1);
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                mediaUploadLogger.canceledVideoSelection();
            }
        }
    }

    /**
     * Needs writable external storage and otherwise only shows a toast. The temp file is exposed
     * through FileProvider as a content Uri so the camera app can write to it.
     */
    private void launchCamera() {
        if (AndroidFWHelper.externalStorageState()) {
            try {
                pendingTempFile = OutgoingFileUtil.createTempImageFileForExternalApp(getContext());

                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.eltatra.android", pendingTempFile);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Grant flags cover Uris in the intent's data and ClipData, not in extras, so the
                // output Uri is copied into ClipData for the read/write grant to reach the camera
                // app.
                takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                fireIntent(takePictureIntent, ActivityRequestCodes.REQUEST_IMAGE_CAPTURE.code());
            } catch (IOException e) {
                Toast.makeText(getContext(), R.string.photo_file_error, Toast.LENGTH_LONG).show();
                LogManager.w(TAG, String.format("I/O Exception <%s> occurred creating file for camera photo", e.getMessage()), e);
            } catch (SecurityException se) {
                LogManager.w(TAG, String.format("Security Exception <%s> occurred while taking camera photo", se.getMessage()), se);
                AndroidFWHelper.showPermissionSettingsDialog(activity, Manifest.permission.CAMERA, null);
            }
        } else {
            Toast.makeText(getContext(), R.string.storage_not_writable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the crop activity with no initial window padding, so the crop box begins at the full
     * image. The result comes back as REQUEST_CROP_IMAGE, which onActivityResult uploads.
     */
    private void launchCroppingActivity(Uri imageUri) {
        CropImage.ActivityBuilder cropImageBuilder = CropImage.activity(imageUri)
                .setInitialCropWindowPaddingRatio(0.0F);

        // Reached only after onActivityResult has seen a non-null cropType, because switching on
        // null would throw. Only SQUARE changes the builder, fixing the ratio at 1:1.
        switch (cropType) {
            case SQUARE:
                cropImageBuilder.setFixAspectRatio(true)
                    .setAspectRatio(1, 1)
                    .setBorderCornerThickness(0.0F);
                break;
        }

        Intent cropActivityIntent;
        // The fragment host is preferred here, so the crop result returns to the fragment when one
        // exists.
        if (fragment != null) {
            cropActivityIntent = cropImageBuilder.getIntent(fragment.getContext());
            fragment.startActivityForResult(cropActivityIntent, ActivityRequestCodes.REQUEST_CROP_IMAGE.code());
        } else {
            cropActivityIntent = cropImageBuilder.getIntent(activity);
            activity.startActivityForResult(cropActivityIntent, ActivityRequestCodes.REQUEST_CROP_IMAGE.code());
        }
    }

    /**
     * Opens a document picker for the given MIME pattern; EXTRA_ALLOW_MULTIPLE is added only when
     * asked for.
     */
    private void launchGallery(String type, int requestCode, boolean allowMultiSelect) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType(type);
        if (allowMultiSelect)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Prefer Google Photos when it can handle the request
        List<ResolveInfo>activityAppList = getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        // Every matching entry sets the component, so when several match, the last one in the list
        // wins.
        for(ResolveInfo activityInfo : activityAppList) {
            if (activityInfo != null) {
                if (activityInfo.activityInfo.packageName.equals(GOOGLE_PHOTOS_PACKAGE_NAME)) {
                    intent.setComponent(new ComponentName(activityInfo.activityInfo.packageName, activityInfo.activityInfo.name));
                }
            }
        }

        fireIntent(intent, requestCode);
    }

    /**
     * Maps a request code to its launcher; any other code, including REQUEST_EDIT_PHOTOS, does
     * nothing.
     */
    private void launchGalleryOrCamera(int requestId, boolean allowMultiSelect) {
        if (requestId == ActivityRequestCodes.REQUEST_SELECT_IMAGE.code()) {
            launchPhotoGallery(allowMultiSelect);
        } else if (requestId == ActivityRequestCodes.REQUEST_SELECT_VIDEO.code()) {
            launchVideoGallery();
        } else if (requestId == ActivityRequestCodes.REQUEST_IMAGE_CAPTURE.code()) {
            checkPermissionAndLaunchCamera();
        } else if (requestId == ActivityRequestCodes.REQUEST_VIDEO_CAPTURE.code()) {
            checkPermissionsAndLaunchVideoRecorder();
        }
    }

    private void launchPhotoGallery(boolean allowMultiSelect) {
        launchGallery("image/*", ActivityRequestCodes.REQUEST_SELECT_IMAGE.code(), allowMultiSelect);
    }

    private void launchVideoGallery() {
        launchGallery("video/*", ActivityRequestCodes.REQUEST_SELECT_VIDEO.code(), false);
    }

    /**
     * Uses the same storage check as launchCamera, but the file is a named .mp4 in a Rover folder
     * under the public Pictures directory, and the intent targets the app's own VideoActivity.
     */
    private void launchVideoRecorder() {
        if (AndroidFWHelper.externalStorageState()) {
            try {
                File mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "Rover");

                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                // Locale.US keeps the timestamp digits ASCII in every locale. The name has the
                // form RoverVid_yyyyMMdd_HHmmss.mp4, so two recordings started in the same second
                // get the same name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                pendingTempFile = new File(mediaStorageDir, "RoverVid_" + timeStamp + ".mp4");

                Uri videoURI = FileProvider.getUriForFile(getContext(),
                    "com.eltatra.android", pendingTempFile);

                Intent takeVideoIntent = new Intent(getContext(), VideoActivity.class);
                takeVideoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                takeVideoIntent.putExtra("output_directory", videoURI);
                fireIntent(takeVideoIntent, ActivityRequestCodes.REQUEST_VIDEO_CAPTURE.code());
            } catch(Throwable t) {
                Toast.makeText(getContext(), R.string.photo_file_error, Toast.LENGTH_LONG).show();
                LogManager.w(TAG, String.format("I/O Exception <%s> occurred creating file for camera", t.getMessage()), t);
            }
        } else {
            Toast.makeText(getContext(), R.string.storage_not_writable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wraps the failure in a remote DevEvent with the current CAMERA and WRITE_EXTERNAL_STORAGE
     * grant states, so reports show whether a missing permission was involved.
     */
    private void logDevEvent(Throwable throwable, String eventName) {
        DevEvent devEvent = new DevEvent(eventName, throwable);
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean hasWriteExternalStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        devEvent.addAttribute("hasCameraPermission", hasCameraPermission);
        devEvent.addAttribute("hasWriteExternalStorage", hasWriteExternalStorage);

        LogManager.Remote.logDevEvent(devEvent);
    }

    /**
     * Upload path for camera results without cropping: it uses the same source rule as
     * getCapturedImageUri, but the chosen Uri or temp file goes straight to rip.upload.
     */
    private Set<String> readCapturedImages(Intent imagePickerIntent) {
        Set<String> imageUrls = new HashSet<String>();
        try {
            Uri recipeUri = null;
            if (imagePickerIntent != null &&
                imagePickerIntent.getExtras() != null &&
                imagePickerIntent.hasExtra("data")) {
                Object uriObject = imagePickerIntent.getExtras().get("data");
                if (uriObject instanceof Uri) {
                    Uri uriData = (Uri)uriObject;
                    recipeUri = uriData;
                }
            }

            if (recipeUri != null) {
                imageUrls.add(rip.upload(recipeUri));
            } else {
                imageUrls.add(rip.upload(pendingTempFile));
            }
        } catch(Throwable t) {
            logDevEvent(t, "could_not_read_captured_image");

            Toast.makeText(getContext(), R.string.photo_file_error, Toast.LENGTH_LONG).show();
            // Clearing makes any failure look like no result, so onActivityResult skips the
            // handler after the toast.
            imageUrls.clear();
        }

        return imageUrls;
    }

    private Set<String> readCroppedImage(Intent cropImageIntent) {
        Set<String> imageUrls = new HashSet<String>();
        try {
            // Any failure here, such as a missing crop result, is caught below and yields an empty
            // set.
            CropImageView.CropResult cropImageResult = CropImage.getActivityResult(cropImageIntent);
            imageUrls.add(rip.upload(cropImageResult.getUri()));
        } catch(Throwable t) {
            logDevEvent(t, "could_not_crop_image");

            Toast.makeText(getContext(), R.string.photo_file_error, Toast.LENGTH_LONG).show();
            imageUrls.clear();
        }

        return imageUrls;
    }

    /**
     * Gathers Uris from the intent's ClipData into a set, so a Uri listed twice is uploaded only
     * once, then uploads each one.
     */
    private Set<String> readSelectedImages(Intent imagePickerIntent) {
        Set<String> imageUrls = new HashSet<String>();
        Set<Uri> outgoingImageRecipes = new HashSet<Uri>();

        // Collect one or multiple selected images and upload them
        ImageHelper.getImagesFromClipData(outgoingImageRecipes, imagePickerIntent);

        for (Uri imageUri : outgoingImageRecipes) {
            imageUrls.add(rip.upload(imageUri));
        }

        // If there were no clipped images, fall back to the data field used by
        // single-select mode
        if (imageUrls.size() == 0 && imagePickerIntent.getData() != null) {
            imageUrls.add(rip.upload(imagePickerIntent.getData()));
        }

        return imageUrls;
    }

    // # # #  Public Methods  # # #

    /**
     * Cancels a single pending image that may not have been uploaded yet.
     */
    public void cancelPendingImage(String pendingImageId) {
        rip.cancel(pendingImageId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, MediaSourceResultHandler handler) {
        if (requestCode == ActivityRequestCodes.REQUEST_CROP_IMAGE.code()) {
            if (resultCode == Activity.RESULT_OK) {
                Set<String> imageUrls = readCroppedImage(data);

                if (imageUrls.size() > 0) {
                    handleImagesCompleted(handler, imageUrls);
                }
            }
        } else if (requestCode == ActivityRequestCodes.REQUEST_SELECT_IMAGE.code()) {
            if (resultCode == Activity.RESULT_OK) {

                // With crop mode on, only one image is cropped: the first ClipData item if there
                // is one, else getData(). Example: three picked images give a single crop of the
                // first.
                if (cropType != null) {
                    Uri uriData = data.getData();

                    ClipData clipData = data.getClipData();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        uriData = clipData.getItemAt(0).getUri();
                    }

                    if (uriData != null) {
                        launchCroppingActivity(uriData);
                    }
                } else {
                    Set<String> imageUrls = readSelectedImages(data);
                    if (imageUrls.size() > 0) {
                        handleImagesCompleted(handler, imageUrls);
                    }
                }
            }
        } else if (requestCode == ActivityRequestCodes.REQUEST_IMAGE_CAPTURE.code()) {
            if (resultCode == Activity.RESULT_OK) {
                if (cropType != null) {
                    Uri uriData = getCapturedImageUri(data);

                    if (uriData != null) {
                        launchCroppingActivity(uriData);
                    }
                } else {
                    Set<String> imageUrls = readCapturedImages(data);
                    if (imageUrls.size() > 0) {
                        handleImagesCompleted(handler, imageUrls);
                    }
                }
            } else if (pendingTempFile != null) {
                // User canceled the camera, so delete the temp file
                OutgoingFileUtil.deleteTempFile(pendingTempFile);
                pendingTempFile = null;
            }
        } else if (requestCode == ActivityRequestCodes.REQUEST_SELECT_VIDEO.code() ||
                requestCode == ActivityRequestCodes.REQUEST_VIDEO_CAPTURE.code()) {
            // A null intent gives a null Uri, which is logged and, on RESULT_OK, passed on as it
            // is.
            Uri videoUri = data != null ? data.getData() : null;

            handleVideoLogs(requestCode, resultCode, videoUri);

            if (resultCode == Activity.RESULT_OK)
                handleVideoCompleted(handler, videoUri);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Constants.PERMISSIONS_REQUEST_CAMERA || requestCode == Constants.PERMISSIONS_REQUEST_MSW_VIDEO) {
            ArrayList<String> deniedPermissions = new ArrayList<String>();
            boolean cameraGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean externalStorageGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (cameraGranted && externalStorageGranted) {
                if (requestCode == Constants.PERMISSIONS_REQUEST_MSW_VIDEO) {
                    launchVideoRecorder();
                } else {
                    launchCamera();
                }
            } else {
                boolean cameraPermanentlyDenied = false, externalStoragePermanentlyDenied = false;
                // A denial with no rationale to show is treated as permanent. Example: camera
                // denied with don't ask again and storage granted gives [CAMERA] and the settings
                // dialog; after a plain denial the rationale flag is true, so no dialog appears.
                cameraPermanentlyDenied = !cameraGranted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
                externalStoragePermanentlyDenied = !externalStorageGranted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // If either one is permanent, every permission not granted is listed, not only the
                // permanent one.
                if (cameraPermanentlyDenied || externalStoragePermanentlyDenied) {
                    if (!cameraGranted) {
                        deniedPermissions.add(Manifest.permission.CAMERA);
                    }
                    if (!externalStorageGranted) {
                        deniedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }

                if (deniedPermissions.size() > 0) {
                    AndroidFWHelper.showPermissionSettingsDialog(activity, deniedPermissions, null);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones the constructor reads.
        outState.putSerializable("pendingTempFile", pendingTempFile);
        outState.putSerializable("cropType", cropType);
    }

    @Override
    public void showGalleryOrCamera(ActivityRequestCodes requestCode, boolean allowMultiSelect) {
        launchGalleryOrCamera(requestCode.code(), allowMultiSelect);
    }

    @Override
    public void showImagePickerWithCropping(String messageId, CropType cropType, Runnable showEditImages) {
        showSourcePicker(messageId, false, false, cropType, showEditImages);
    }

    @Override
    public void showSourcePicker(int messageId, boolean offerVideos, boolean allowMultiSelect, Runnable showEditImages) {
        // Resolves the string resource, then passes a null cropType, which turns crop mode off.
        showSourcePicker(getContext().getString(messageId), offerVideos, allowMultiSelect, null, showEditImages);
    }

    @Override
    public void showSourcePicker(String imageMessage, boolean offerVideos, boolean allowMultiSelect, Runnable showEditImages) {
        // Passes a null cropType, which turns crop mode off.
        showSourcePicker(imageMessage, offerVideos, allowMultiSelect, null, showEditImages);
    }

    private void showSourcePicker(String imageMessage, boolean offerVideos, final boolean allowMultiSelect, CropType cropType, final Runnable showEditImages) {
        // Stored before the dialog so it is in place when onActivityResult runs. The dialog shows
        // an edit option only when showEditImages is given.
        this.cropType = cropType;

        new SelectMediaSourceDialog(getContext(), imageMessage, offerVideos, showEditImages != null)
                .show(requestId -> {
                    // The edit choice runs the callback; every other choice goes to
                    // launchGalleryOrCamera with the multi-select flag.
                    if (requestId == ActivityRequestCodes.REQUEST_EDIT_PHOTOS.code() && showEditImages != null) {
                        showEditImages.run();
                    } else {
                        launchGalleryOrCamera(requestId, allowMultiSelect);
                    }
                });
    }

    /**
     * Asynchronously returns the result of a completed upload.
     */
    public Single<String> waitForImageToUpload(String pendingImageId) {
        return Single.create(emitter -> {
                rip.getImageUploadTask(pendingImageId, null).continueWith(uploadTask -> {
                if (uploadTask.isCancelled()) {
                    rip.cancel(pendingImageId);
                    emitter.onError(new PendingImageCancelledException(pendingImageId));
                } else if (uploadTask.isFaulted()) {
                    emitter.onError(uploadTask.getError());
                } else {
                    emitter.onSuccess(uploadTask.getResult());
                }

            // The continuation's own result is not used, so it returns null.
            return null;
        }); });
    }
}

package com.eltatra.android.ui.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import bolts.Task;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.Timer;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.internal.Util;

public class Camcorder {
    private static final String TAG = "Camcorder";

    /**
     * Used three ways: the first tick's delay, the slack allowed past maxDurationMs, and the
     * amount taken off each fragment's measured time.
     */
    private static final int STARTSTOP_LAG_MS = 500;

    /**
     * Read when startRecord builds the timer, so a change applies from the next start.
     */
    private int timerDelayMs = 300;
    private int maxDurationMs = 15000;

    @NonNull
    private Context context;

    private Camera camera;
    private Camera.Parameters cameraParameters;
    private MediaRecorder mediaRecorder;

    private int recordingRotation;

    private CamcorderListener camcorderListener;

    private TextureView previewView;
    private Timer timer;
    /**
     * Only ever increased, summing measured time over every fragment this instance recorded.
     */
    private int elapsedTimeMs;
    /**
     * Zero means the current fragment's start is not stamped yet.
     */
    private long startTimeMs;
    private File currentFragmentFile;
    /**
     * Guarded by its own monitor and ordered newest first.
     */
    private final LinkedList<File> videoFragmentFiles;
    private Uri outputFile;
    private File videoCache;
    private boolean startOnReady;
    private boolean isReady;
    private boolean isRecording;
    private Camera.CameraInfo cameraInfo;
    private final FileDeleter deleter;
    private AsyncTask<Integer, Void, PreparationResult> prepareTask;

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    @UiThread
    public Camcorder(
        @NonNull Context context,
        @NonNull Uri outputUri,
        @NonNull TextureView previewView,
        @NonNull CamcorderListener listener)
    {
        this.context = context;
        this.outputFile = outputUri;
        this.previewView = previewView;
        this.camcorderListener = listener;
        this.videoFragmentFiles = new LinkedList<>();
        this.deleter = RoverApplication.component(context).fileDeleter();

        prepareForFacing(CAMERA_FACING_BACK);
    }

    /**
     * This is called when Camcorder has been created and preparing to record video. It provides
     * the camcorder-facing so the UI can tell the user what is the front and what is the back.
     *
     * Activities using the camcorder should conform to this interface and make calls to startRecord,
     * stopRecord, pauseRecord, etc when the appropriate actions are taken by the user.
     */
    public static interface CamcorderListener
    {
        public void ready(final @CameraFacing int cameraFacing);
        public void started();
        public void elapsedUpdated(final int elapsedTime);
        public void paused();
        public void stopped();
        public void error(final String errorMessage);
        public int getDisplayRotationDegrees();
    }

    public @interface CameraFacing {}

    /**
     * Helper method to find the best preview size from a range of camera-supported sizes.
     * @param sizes a list of potential sizes the camera supports for previewing.
     * @param targetWidth the width used, together with targetHeight, for the aspect ratio to match.
     * @param targetHeight the height the chosen preview size should be closest to.
     * @return the best Camera.Size to preview video from a camera.
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int targetWidth, int targetHeight) {
        final double ASPECT_TOLERANCE = 0.1d;
        // This is double division, so a targetHeight of 0 gives an infinite ratio instead of an
        // exception. No size then passes the aspect test, and the height-only pass decides.
        double targetRatio = (double) targetWidth / targetHeight;
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeightLookup = targetHeight;

        // Try to find an size match aspect ratio and size
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // With a target of 1080x1920 (ratio 0.5625), a 720x1280 size passes while 480x640
            // (0.75) is skipped as 0.1875 off.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // The strict < keeps the first size seen among equal height differences.
            if (Math.abs(size.height - targetHeightLookup) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeightLookup);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // Second pass, by height alone. An empty list returns null.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeightLookup) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Creates a new temporary file for a new video fragment. Video fragments are later stitched
     * together in the mergeVideoFragments call.
     * @return a File pointing to a suitable location in the cache directory where recording should
     * be made.
     * @throws IOException if a video capture directory cannot be created and/or a new video fragment
     * cannot be made.
     */
    private File newFragmentFile() throws IOException {
        // The directory is resolved once per instance. On failure videoCache goes back to null so
        // the next call tries again.
        if (videoCache == null) {
            final File videoDirectory = new File(context.getCacheDir(), "video");
            videoCache = videoDirectory;
            if (!videoDirectory.exists() || !videoDirectory.isDirectory()) {
                if (!videoCache.mkdirs()) {
                    videoCache = null;
                    throw new IOException("Unable to create video cache directory.");
                }
            }
        }

        // createTempFile gives each fragment a distinct RoverVideo*.mp4 name in the cache
        // directory.
        return File.createTempFile("RoverVideo", ".mp4", videoCache);
    }

    /**
     * Opens the camera facing the specified direction. This is useful for changing cameras back
     * and forth.
     * @param facingIn the direction to open the camera for. Either CAMERA_FACING_BACK or
     *                 CAMERA_FACING_FRONT.
     * @return true if the camera was opened, false otherwise.
     */
    private boolean openCameraFacing(int facingIn) {
        // An already open camera with the requested facing is reused rather than reopened.
        if (camera != null && cameraInfo != null && cameraInfo.facing == facingIn) {
            return true;
        }

        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns false when no camera has the requested facing or every matching open failed.
        for (int i=0; i<numberOfCameras; ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facingIn) {
                try {
                    // The CameraInfo is stored before open() and cleared again if open() throws.
                    // The loop then tries the next camera with that facing.
                    cameraInfo = info;
                    camera = Camera.open(i);
                    return true;
                } catch (Exception e) {
                    // RuntimeException can occur when the camera is in use, having a state that is not
                    // conducive to opening (?).
                    camera = null;
                    cameraInfo = null;
                    LogManager.w(TAG, "Camera open failed.", e);
                }
            }
        }

        return false;
    }

    @UiThread
    private void prepareForFacing(int facingIn) {
        // Each call starts a new task and replaces the reference that release() cancels. Only
        // params[0] is read.
        prepareTask = new PreparationTask(this);
        prepareTask.execute(facingIn, null);
    }

    /**
     * A helper class for storing the prepared MediaRecorder's temporary file location or
     * error message, if preparation failed. Usage of this object should always use the
     * associated wrapped fragmentFile or errorMessage object. This object does not enforce
     * a consistent state--ie, it does not ensure that if the fragmentFile is non-null, the
     * errorMessage is null.
     */
    private class PreparationResult {
        public File fragmentFile;
        public String errorMessage;

        PreparationResult(File fileIn, String message) {
            fragmentFile = fileIn;
            errorMessage = message;
        }

        public boolean didFail() {
            // Failure is either no file or any message, even when both are set.
            return fragmentFile == null || errorMessage != null;
        }
    }

    /**
     * Prepares Android's MediaRecorder service to record the supported raw capture surface provided
     * by the camera service when the specified camera is opened.
     * @param facingIn direction of which camera to prepare recorder for--either CAMERA_FACING_BACK
     *                 or CAMERA_FACING_FRONT.
     * @return a PreparationResult instance on completion of preparing the MediaRecorder. The
     * result will be stored a valid temporary video fragment file location or an error message.
     */
    private PreparationResult prepareVideoRecorder(int facingIn) {
        // Make this synchronized so that if facing flipping starts with two threads trying to
        // instantiate a camera, we stall here until the library no longer returns the camera busy
        // state.
        synchronized (Camcorder.class) {
            // Open camera facing.
            if (!openCameraFacing(facingIn)) {
                return new PreparationResult(null, context.getString(R.string.camera_missing_error));
            }

            // Get camera parameters prepared with the best preview resolution we can find for
            // our preview view.
            try {
                cameraParameters = camera.getParameters();
            } catch (RuntimeException exception) {
                return new PreparationResult(null, context.getString(R.string.camera_error));
            }

            Camera.Size bestResolution = getOptimalPreviewSize(
                    cameraParameters.getSupportedPreviewSizes(),
                    previewView.getWidth(),
                    previewView.getHeight());

            cameraParameters.setPreviewSize(bestResolution.width, bestResolution.height);

            // Ask activity for the rotation it thinks the display is in relation to its intended
            // default orientation (usually portrait). Manufacturers may store the image data differently.
            // To be safe rotation information data should be attached  to the video upon capture and
            // passed to playback.
            int cameraRotation = 0;
            int displayRotationDegrees = camcorderListener.getDisplayRotationDegrees();

            // Java's % keeps the sign of the dividend. The +360 on the back camera keeps the
            // result in 0..359, and (360 - x) % 360 maps 0 back to 0. For a front camera at 270
            // with the display at 0: 270 gives 90. For a back camera at 90 with the display at
            // 270: (90 - 270 + 360) % 360 = 180.
            if (cameraInfo.facing == CAMERA_FACING_FRONT) {
                cameraRotation = (cameraInfo.orientation + displayRotationDegrees) % 360;
                recordingRotation = (360 - cameraRotation) % 360; // compensate
            } else {
                // For some reason the display rotation is equal to the number of degrees the device's
                // actual orientation has rotated in reference to its intended default (usually portrait),
                // however as it is given to the camera, the camera, expects the same parameter in the
                // opposite direction.
                recordingRotation = (cameraInfo.orientation - displayRotationDegrees + 360) % 360;
            }

            // The same value drives both the preview orientation and the orientation hint written
            // into the recording below.
            camera.setDisplayOrientation(recordingRotation);
            cameraParameters.setRecordingHint(true);

            if (cameraParameters.isVideoStabilizationSupported()) {
                cameraParameters.setVideoStabilization(true);
            }
            if (!setCameraParameters(cameraParameters)) {
                return new PreparationResult(null, context.getString(R.string.camera_error));
            }

            // Start preview on the camera.
            try {
                // Check to see if the preview SurfaceTexture is ready. It may not be ready for some
                // time if the Activity is doing certain transition animations (for instance, when the
                // user taps on a permission-requiring feature it may pop-up a dialog. Any further UI
                // modification will then take place after that dialog disappears, that is, right *after*
                // this method is called).
                if (!previewView.isAvailable()) {
                    // When the texture is not ready yet, the preview starts once it becomes
                    // available. Preparation still returns success meanwhile.
                    previewView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                        @Override
                        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                            try {
                                camera.setPreviewTexture(surface);
                                camera.startPreview();
                            } catch (IOException e) {
                                LogManager.e(TAG, "SurfaceTextureListener on previewView failed.", e);
                            }
                        }

                        @Override
                        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                            // nothing implemented
                        }

                        @Override
                        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                            if (camera != null) {
                                camera.stopPreview();
                            }
                            // Returning true lets the TextureView release the SurfaceTexture
                            // itself.
                            return true;
                        }

                        @Override
                        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                            // nothing implemented
                        }
                    });
                } else {
                    camera.setPreviewTexture(previewView.getSurfaceTexture());
                    camera.startPreview();
                }
            } catch (IOException ioe) {
                return new PreparationResult(null, context.getString(R.string.surface_texture_error, ioe.getMessage()));
            }


            // Create the MediaRecorder with the camera as its video source.
            mediaRecorder = new MediaRecorder();
                // Recorder callbacks may arrive off the main thread, hence threadsafeRelease.
                mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                    @Override
                    public void onError(final MediaRecorder mediaRecorder, final int what, final int extra) {
                        raiseError(context.getString(R.string.recording_error_with_error_number,
                                Integer.toString(extra)), null);
                        threadsafeRelease();
                    }
                });
                // Every info event is handled exactly like an error: reported, then a full release
                // on the UI thread.
                mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(final MediaRecorder mediaRecorder, final int what, final int extra) {
                        raiseError(context.getString(R.string.recording_error_with_error_info_number,
                                Integer.toString(extra)), null);
                        threadsafeRelease();
                    }
                });

                // MediaRecorder can only use the camera after it is unlocked. releaseMediaRecorder
                // locks it again.
                camera.unlock();
                mediaRecorder.setCamera(camera);
                mediaRecorder.setOrientationHint(recordingRotation);

                // MediaRecorder requires sources before setOutputFormat, and size and encoders
                // after it, all before prepare(). Another order throws IllegalStateException.
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                // The audio source and the audio encoder are set under the same permission check,
                // so either both are configured or neither is.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);

                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setVideoSize(bestResolution.width, bestResolution.height);
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

                File outputFragmentFile = null;
                try {
                    outputFragmentFile = newFragmentFile();
                    mediaRecorder.setOutputFile(outputFragmentFile.getAbsolutePath());
                    mediaRecorder.prepare();
                    return new PreparationResult(outputFragmentFile, null);
                } catch (IllegalStateException e) {
                    Log.w(TAG, "Exception preparing MediaRecorder: " + e.getMessage());
                    // outputFragmentFile is still null here when newFragmentFile threw.
                    deleter.deleteNow(outputFragmentFile);
                    return new PreparationResult(null, e.getMessage());
                } catch (IOException e) {
                    Log.w(TAG, "Exception preparing MediaRecorder: " + e.getMessage());
                    deleter.deleteNow(outputFragmentFile);
                    return new PreparationResult(null, e.getMessage());
                }
        }
    }

    /**
     * Static so the task keeps no strong reference to the Camcorder while preparation runs.
     */
    private static class PreparationTask extends AsyncTask<Integer, Void, PreparationResult>
    {
        private WeakReference<Camcorder> camcorderReference;

        PreparationTask(Camcorder camcorderIn) {
            camcorderReference = new WeakReference<Camcorder>(camcorderIn);
        }

        @Override
        protected PreparationResult doInBackground(Integer... params) {
            PreparationResult result = null;

            // The task holds only a weak reference. If the Camcorder was collected, the result is
            // null and both callbacks below do nothing.
            final Camcorder camcorder = camcorderReference.get();
            if (camcorder != null) {
                // This runs on the background thread. A failed preparation releases its recorder
                // here. A successful one stores the fragment file before onPostExecute can start
                // recording into it.
                result = camcorder.prepareVideoRecorder(params[0]);
                if (result.didFail()) {
                    camcorder.releaseMediaRecorder();
                } else {
                    camcorder.currentFragmentFile = result.fragmentFile;
                }
            }

            return result;
        }

        @Override
        protected void onCancelled(PreparationResult result) {
            // A cancelled task only reports failures. A successful cancelled preparation does not
            // mark the camcorder ready.
            if (result == null) return;

            PreparationResult prepResult = result;
            if (prepResult.didFail()) {
                Camcorder camcorder = camcorderReference.get();
                if (camcorder != null) {
                    camcorder.raiseError(prepResult.errorMessage, null);
                }
            }
        }

        @Override
        protected void onPostExecute(PreparationResult result) {
            if (result == null) return;

            PreparationResult prepResult = result;
            Camcorder camcorder = camcorderReference.get();
            if (camcorder != null) {
                if (prepResult.didFail()) {
                    camcorder.raiseError(prepResult.errorMessage, null);
                    camcorder.threadsafeRelease();
                } else {
                    // isReady must be true before startRecord, which checks it. startOnReady is
                    // cleared first so the deferred start runs once.
                    camcorder.isReady = true;
                    camcorder.camcorderListener.ready(camcorder.cameraInfo.facing);
                    if (camcorder.startOnReady) {
                        camcorder.startOnReady = false;
                        camcorder.startRecord();
                    }
                }
            }
        }
    }

    /**
     * Given a Camera that is already opened, update the specified parameters on the camera. Note
     * that parameters should not be set (or tried to set) when a camera is in an in-between state,
     * as it will result in a RuntimeException.
     * @param cameraParametersIn the new Parameters to set on the Camera, after the camera instance
     *                           has been opened.
     * @return true if the camera parameters were set successfully, false otherwise.
     */
    private boolean setCameraParameters(@NonNull Camera.Parameters cameraParametersIn) {
        boolean success = false;
        try {
            if (camera != null) {
                camera.setParameters(cameraParametersIn);
                success = true;
            } else {
                LogManager.Remote.sendLog("camera_error", "camera not initialized - null");
            }
        } catch (RuntimeException e) {
            Camera.Size previewSize = cameraParametersIn.getPreviewSize();
            if (previewSize == null) {
                LogManager.Remote.sendLog("camera_error", e, "camera preview size is not set - null");
            } else {
                LogManager.Remote.sendLog("camera_error", e, "Error setting camera parameters," +
                        " preview-width: " + cameraParametersIn.getPreviewSize().width +
                        ", preview-height: " + cameraParametersIn.getPreviewSize().height +
                        ", video-stabilization: " + cameraParametersIn.getVideoStabilization());
            }
        }

        return success;
    }

    private void setRecordingRotation(int rotationIn) {
        recordingRotation = rotationIn;
    }

    private void raiseError(String message, Throwable e) {
        // The raw message, possibly null, is sent remotely before the fallback text replaces it.
        LogManager.Remote.send(message, e);
        if (message == null) {
            message = context.getString(R.string.unknown_error);
        }
        LogManager.e(TAG, message, e);
        camcorderListener.error(message);
    }

    private void releaseCamera() {
        synchronized (Camcorder.class) {
            if (camera != null) {
                camera.release();        // release the camera for other applications
                camera = null;
            }

            cameraInfo = null;
        }
    }

    private void releaseMediaRecorder() {
        synchronized (Camcorder.class) {
            // Returns to the unprepared state: flags cleared, timer closed, recorder reset and
            // released. The camera stays open.
            isReady = false;
            isRecording = false;
            currentFragmentFile = null;
            if (timer != null) {
                timer.close();
                timer = null;
            }
            if (mediaRecorder != null) {
                mediaRecorder.reset();   // clear recorder configuration
                mediaRecorder.release(); // release the recorder object
                mediaRecorder = null;
            }
            if (camera != null) {
                camera.lock();           // lock camera for later use
            }
        }
    }

    /**
     * Calls release on the UI thread, posting it there when called from another thread.
     */
    private void threadsafeRelease() {
        // release() is meant for the UI thread. Calls from recorder callbacks or the background
        // task are posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            release();
        } else {
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    release();
                    return null;
                }
            }, RoverExecutors.UI_THREAD_EXECUTOR());
        }
    }

    /**
     * Returns whether the camera can be flipped--whether there are likely multiple cameras of
     * different facings.
     * @return true if the camera can be flipped, false otherwise.
     */
    public boolean canFlipCamera() {
        return Camera.getNumberOfCameras() > 1;
    }

    public boolean didRecordOutput()
    {
        // The list is also changed by startRecord and stopRecordFragment.
        synchronized (videoFragmentFiles) {
            return videoFragmentFiles.size() > 0;
        }

    }

    @Override
    protected void finalize() throws Throwable
    {
        // Deletes every file found in the cache directory, then the directory. This only runs if
        // this instance resolved videoCache.
        if (videoCache != null && videoCache.exists()) {
            String[] files = videoCache.list();
            if (files != null && deleter != null) {
                for (String filename : files) {
                    deleter.deleteNow(new File(videoCache, filename));
                }

                deleter.deleteNow(videoCache);
            }
        }

        super.finalize();
    }

    @UiThread
    public void flipCamera()
    {
        // Don't execute this method if a record session is occurring--this will spawn into an async
        // request and the Activity will transition Toolbar states on our behalf, but the user will
        // still be experiencing recording mode.
        if (isRecording || !canFlipCamera()) {
            return;
        }

        // With no open camera, the flip goes to the back camera.
        int nextFacing = cameraInfo != null && cameraInfo.facing == CAMERA_FACING_BACK? CAMERA_FACING_FRONT :
                CAMERA_FACING_BACK;

        // The recorder is released first, which relocks the camera, before the camera itself is
        // released and reopened with the other facing.
        releaseMediaRecorder();
        releaseCamera();
        prepareForFacing(nextFacing);
    }

    /**
     * Gets the phone's Camera object.
     * @return the Camera instance the phone is currently using. Do not store this value, as it will
     * change state upon the user changing the camera direction (from default CAMERA_FACING_BACK to
     * CAMERA_FACING_FRONT--and back again).
     */
    public Camera getCamera() {
        return camera;
    }

    /**
     * Returns information about the Camera being used.
     * @return the CameraInfo describing the Camera facing direction and the way the image data is
     * physically recorded on the device.
     */
    public Camera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Returns the current maximum recording duration in milliseconds.
     * @return the maximum recording duration, in milliseconds.
     */
    public int getMaxDurationMs() {
        return maxDurationMs;
    }

    /**
     * Gets the delay, in milliseconds, of how often the Camcorder's elapsedUpdated callback is
     * being called.
     * @return the number of milliseconds delay is set for.
     */
    public int getTimerDelayMs() {
        return timerDelayMs;
    }

    /**
     * Forces a re-creation of the camera and MediaRecorder. This may be useful when the user changes
     * the State of the phone in an invalidating way (for example, the phone is rotated). The
     * recorder and camera capture are forced to re-initialize and update their current state.
     */
    @UiThread
    public void invalidate()
    {
        // The facing is read first because release() clears cameraInfo.
        int cameraFacing = cameraInfo != null? cameraInfo.facing : CAMERA_FACING_BACK;
        release();
        prepareForFacing(cameraFacing);
    }

    public boolean isReady() {
        return isReady;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Merges video fragments into a single video.
     * @return true if video Merge succeeded, false otherwise.
     */
    public boolean mergeVideoFragments()
    {
        // This may throw a runtime exception when attempting to merge.
        List<FileDataSourceImpl> dataSources = new LinkedList<FileDataSourceImpl>();
        AssetFileDescriptor fileDescriptor = null;
        FileChannel channel = null;
        try
        {
            // Only lock for a brief time to clone. The list will be cloned, and the lock will be
            // released shortly thereafter before reading any files. Any further access to fragments
            // will operate from the cloned working copy--no locks will be needed once these variables
            // are initialized and the list near-instantly cloned.

            LinkedList<File> videoFragmentFilesClone;
            // Only the clone is made under the lock. The slow file parsing below works on the copy
            // and never blocks startRecord or stopRecordFragment.
            synchronized (videoFragmentFiles) {
                videoFragmentFilesClone = (LinkedList<File>)videoFragmentFiles.clone();
            }

            // With no fragments, merging returns false without raising an error.
            int fragmentCount = videoFragmentFilesClone.size();
            if (fragmentCount < 1) {
                return false;
            }

            // Load up fragment files in order of when they were created, earliest to latest--
            // the backing array is a stack, so recording order works out as clone-reversed.
            // Shadowing a copy of the list in list order-of-append (since it's a stack). This is
            // also the ordering video fragments will be added to the video track--from file
            // fragment index 0 to fragmentCount - 1.
            Movie[] movies = new Movie[fragmentCount];
            // The list is a stack with the newest fragment at index 0, so reading index
            // fragmentCount - 1 - n puts the oldest first. With three fragments, movies[0..2] come
            // from clone indexes 2, 1, 0.
            for (int n=0; n<fragmentCount; ++n) {
                FileDataSourceImpl dataSource = new FileDataSourceImpl(
                        videoFragmentFilesClone.get(fragmentCount - 1 - n));
                dataSources.add(dataSource);
                movies[n] = MovieCreator.build(dataSource);
            }

            // Get each track's tracks for recombining.
            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();
            for (int trackIndex=0; trackIndex<fragmentCount; trackIndex++) {
                List<Track> tracks = movies[trackIndex].getTracks();
                for (Track track : tracks) {
                    // "soun" and "vide" are the MP4 handler types of audio and video tracks.
                    // Tracks of other types are dropped.
                    if (track.getHandler().equals("soun")) {
                        audioTracks.add(track);
                    }
                    if (track.getHandler().equals("vide")) {
                        videoTracks.add(track);
                    }
                }
            }

            Movie resultMovie = new Movie();
            // AppendTrack joins the tracks in list order, which is recording order. Audio is added
            // only if some fragment has it.
            if (audioTracks.size() > 0) {
                resultMovie.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                resultMovie.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }

            Container out = new DefaultMp4Builder().build(resultMovie);

            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(outputFile, "w");
            channel = fileDescriptor.createOutputStream().getChannel();
            out.writeContainer(channel);
            channel.close();

            return true;
        }
        catch (Throwable e)
        {
            // Any failure, including runtime errors from parsing or writing, is reported and
            // turned into false.
            raiseError(context.getString(R.string.video_merge_failed), e);

            return false;
        }
        finally
        {
            Util.closeQuietly(channel);
            Util.closeQuietly(fileDescriptor);
            for (FileDataSourceImpl dataSource : dataSources) {
                Util.closeQuietly(dataSource);
            }
        }
    }

    /**
     * Pauses the current recording session and stores the result as a video fragment
     */
    @UiThread
    public void pauseRecord() {
        if (isReady && isRecording) {
            stopRecordFragment();
            camcorderListener.paused();
            // A new preparation creates a fresh MediaRecorder and fragment file, so resuming
            // records a separate fragment.
            prepareForFacing(cameraInfo != null ? cameraInfo.facing : CAMERA_FACING_BACK);
        }
    }

    /**
     * Releases (safely) the internal Android hardware resources this object depends on. A
     * preparation still running in the background is cancelled.
     */
    @UiThread
    public void release() {
        // Cleared so a later release does not cancel it again. cancel(true) may interrupt the
        // background preparation.
        if (prepareTask != null && !prepareTask.isCancelled()) {
            prepareTask.cancel(true);
            prepareTask = null;
        }
        // The listener's stopped() is called even when nothing was recording.
        stopRecord();
        releaseCamera();
    }

    public void setMaxDurationMs(int maxDurationIn) {
        maxDurationMs = maxDurationIn;
    }

    public void setTimerDelayMs(int timerDelayMsIn) {
        timerDelayMs = timerDelayMsIn;
    }

    /**
     * Starts recording the current camera instance on the MediaRecorder. This call does nothing
     * while recording; if the camera is not ready yet, recording starts once it is.
     * When the MediaRecorder is started, the Camcorder will notify attached listeners with methods
     * elapsedUpdated periodically. When the recording has stopped, the Camcorder will notify
     * attached listeners of a stopped call.
     */
    @UiThread
    public void startRecord() {
        if (!isRecording) {
            if (!isReady) {
                // Deferred: onPostExecute starts recording when preparation succeeds.
                startOnReady = true;
            } else {
                try {
                    // isRecording is set only once start() returned without throwing.
                    mediaRecorder.start();
                    isRecording = true;

                    synchronized (videoFragmentFiles) {
                        // push() adds at the head, so videoFragmentFiles stays ordered newest
                        // first. The file is added only after start() succeeded.
                        videoFragmentFiles.push(currentFragmentFile);
                    }

                    timer = new Timer(new Runnable() {
                        @Override
                        public void run() {
                            // The first tick only stamps startTimeMs. A value of 0 means "not
                            // stamped yet", which is also the state stopRecordFragment restores.
                            if (startTimeMs == 0) {
                                startTimeMs = System.currentTimeMillis();
                                return;
                            }

                            // Time recorded in earlier fragments is carried in elapsedTimeMs, so
                            // the listener sees the total across pauses, not just the current
                            // fragment.
                            long elapsedTimeTotal = (System.currentTimeMillis() - startTimeMs) + elapsedTimeMs;
                            // The stop fires only after the limit plus the start/stop lag, and the
                            // listener is then told exactly maxDurationMs. With the defaults that
                            // is 15000 + 500 = 15500 ms, reported as 15000.
                            if (elapsedTimeTotal > maxDurationMs + STARTSTOP_LAG_MS) {
                                stopRecord();
                                camcorderListener.elapsedUpdated(maxDurationMs);
                            } else {
                                camcorderListener.elapsedUpdated((int) elapsedTimeTotal);
                            }
                        }
                    }, timerDelayMs, false);

                    // The first tick, which only stamps the start time, waits out the start lag.
                    timer.startAfterDelay(STARTSTOP_LAG_MS);
                    camcorderListener.started();
                } catch (Throwable e) {
                    raiseError(context.getString(R.string.camcorder_start_error), e);
                    // A failed start releases the camera too, not just the recorder.
                    release();
                }
            }
        }
    }

    /**
     * Stops all portions of recording--the recording stops and the MediaRecorder resources are
     * freed without releasing the camera.
     */
    @UiThread
    public void stopRecord() {
        stopRecordFragment();
        camcorderListener.stopped();
    }

    /**
     * Stops the current recording session. If a video fragment cannot be created, its temporary
     * file is deleted and the video fragment is permanently lost (most likely due to a erroneous
     * start and stop being called in rapid succession).
     */
    @UiThread
    public void stopRecordFragment() {
        // Make this synchronized so that if facing flipping starts with two threads trying to
        // instantiate a camera, we stall here until the library no longer returns the camera busy
        // state.
        synchronized (Camcorder.class) {
            if (isRecording) {
                try {
                    // The timer is closed first, because its tick can itself call stopRecord.
                    timer.close();
                    mediaRecorder.stop();
                    // If the stop comes before the first tick stamped startTimeMs, this fragment
                    // adds no time.
                    if (startTimeMs > 0) {
                        // The lag is subtracted from each fragment's measured time. A stamp at
                        // 1000 and a stop at 4000 adds 4000 - 1000 - 500 = 2500 ms. A result of
                        // zero or less adds nothing.
                        int measuredElapsed = (int)(System.currentTimeMillis() - startTimeMs - STARTSTOP_LAG_MS);
                        if (measuredElapsed > 0)
                            elapsedTimeMs += measuredElapsed;

                        // Reset so the next fragment's timer stamps a fresh start on its first
                        // tick.
                        startTimeMs = 0;
                    }
                } catch (RuntimeException e) {
                    // Clean up internal state and ensure the video is deleted.
                    // This is most likely due to immediate stop-after-start. Revert back
                    // to a state ready to record.
                    if (currentFragmentFile != null) {
                        // The fragment pushed by startRecord is removed again before deletion, so
                        // mergeVideoFragments never reads a file that failed to finalize.
                        synchronized (videoFragmentFiles) {
                            videoFragmentFiles.remove(currentFragmentFile);
                        }

                        deleter.deleteNow(currentFragmentFile);
                        LogManager.leaveBreadcrumb("currentFragmentFile deleted");
                        currentFragmentFile = null;
                    }

                    LogManager.Remote.send("MediaRecorder stop failed.", e);
                }
            }
        }

        // This runs even when nothing was recording. Afterwards isReady is false, so recording
        // again needs a new preparation.
        releaseMediaRecorder();
    }
}

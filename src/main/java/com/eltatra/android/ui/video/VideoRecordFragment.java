/*
 * Hosts a hold-to-record video screen. onCreateView builds a Camcorder over the preview texture,
 * using the output Uri read from the arguments, and passes this fragment as its listener. The
 * Camcorder calls back to report elapsed time, readiness, start, pause, stop and errors. In
 * landscape, pressing the preview records a segment and lifting the finger pauses it. Once output
 * exists a Send item appears; choosing it stops recording, merges the segments in the background
 * and returns the Uri as the activity result. camcorder is null before the view is created and
 * after onDestroyView, and several callbacks check for that.
 */
package com.eltatra.android.ui.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.eltatra.android.R;
import com.eltatra.android.injection.BaseRoverFragment;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.app.RoverFragmentHelper;

import java.util.Locale;

/**
 * Fragment for recording video.
 */
public class VideoRecordFragment extends BaseRoverFragment implements Camcorder.CamcorderListener {
    private static final String TAG = "VideoRecord";

    /**
     * Argument key under which newInstance stores the output Uri and onCreate reads it back.
     */
    public static final String OUTPUT_URL = "output_directory";

    @Bind(R.id.camera_preview)
    TextureView cameraPreview;
    @Bind(R.id.button_switchcam)
    Button switchCameraButton;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.action_bar)
    Toolbar toolbar;
    @Bind(R.id.tap_prompt)
    ViewGroup tapPrompt;
    @Bind(R.id.rotate_prompt)
    ViewGroup rotatePrompt;
    @Bind(R.id.prompt_layer)
    ViewGroup promptLayer;
    @Bind(R.id.send_prompt)
    TextView sendPrompt;
    /**
     * Created in onCreateView, then released and set to null in onDestroyView.
     */
    private Camcorder camcorder;
    private Uri outputFileUri;
    /**
     * Send action added straight to the toolbar menu, hidden until stopped finds recorded output.
     */
    private MenuItem doneMenuItem;
    private AppCompatTextView timerText;
    /**
     * Parses the string into a Uri and stores it as a Parcelable argument, so it is restored if
     * the fragment is re-created.
     */
    public static VideoRecordFragment newInstance(String outputFile) {
        VideoRecordFragment fragment = new VideoRecordFragment();
        Bundle args = new Bundle();
        args.putParcelable(OUTPUT_URL, Uri.parse(outputFile));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void elapsedUpdated(int time) {
        // Formats milliseconds as minutes and zero-padded seconds. For 75500, 75500/60000 is 1 and
        // (75500%60000)/1000 is 15, which gives 1:15.
        timerText.setText(String.format(Locale.getDefault(), "%1$d:%2$02d", time / 60000, (time % 60000) / 1000));
        // The bar's max is the camcorder's maximum duration in ms, so time is used directly as
        // progress. The animation starts at the current value and lasts one timer interval, or 300
        // ms with no camcorder, so the bar moves smoothly between updates.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), time);
        progressAnimator.setDuration((camcorder != null) ? camcorder.getTimerDelayMs() : 300);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    @Override
    public void error(final String failureMessage) {
        // The toast is posted through runOnUiThread so it shows on the UI thread whatever thread
        // calls this. It is skipped when no activity is attached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), failureMessage, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public int getDisplayRotationDegrees() {
        // Converts the current display rotation constant to degrees; with no activity attached it
        // reports 0.
        if (getActivity() != null) {
            return degreesOfSurfaceRotation(getActivity().getWindowManager().getDefaultDisplay().getRotation());
        } else {
            return 0;
        }
    }

    /**
     * Builds the centered toolbar timer label, 62 dp wide. At density 2.0 that is 124 px, and the
     * int cast drops any fractional pixel.
     */
    public AppCompatTextView getTimerView() {
        AppCompatTextView view = new AppCompatTextView(getActivity());
        view.setBackgroundResource(R.drawable.rect_rounded_mtrl_shape);
        view.setGravity(Gravity.CENTER);
        int width = (int) (62 * getResources().getDisplayMetrics().density);
        view.setLayoutParams(new Toolbar.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onActivityCreated(savedInstanceState);
    }

    @OnTouch(R.id.camera_preview)
    public boolean onCaptureTouch(MotionEvent event) {
        if (camcorder == null) {
            // The camcorder has not yet been created, do nothing.
            return false;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Recording is only allowed in landscape.
            return false;
        }
        // A press starts recording and hides the prompt layer with GONE, which the landscape
        // branch of ready checks so it does not bring the tap prompt back. Release or cancel
        // pauses, so each press makes one segment. Returning true on down keeps the rest of the
        // gesture coming to this listener. Other actions, such as move, return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                camcorder.startRecord();
                promptLayer.setVisibility(View.GONE);
                return true;
            case MotionEvent.ACTION_UP:// Fall through
            case MotionEvent.ACTION_CANCEL:
                camcorder.pauseRecord();
                return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (camcorder != null) {
            // This runs when the activity handles the configuration change itself, so the
            // camcorder is told to invalidate in place rather than being rebuilt.
            camcorder.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments outputFileUri stays null and is passed to the Camcorder as it is.
        if (getArguments() != null) {
            outputFileUri = (Uri) getArguments().get(OUTPUT_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_video_record, container, false);
        // Binding runs on the view returned by addOverlayActionBar, since that is the tree the
        // fragment returns and where the action_bar toolbar is looked up.
        v = addOverlayActionBar(v, false);
        ButterKnife.bind(this, v);
        toolbar.setBackgroundResource(R.drawable.toolbar_gradient_bg);
        RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK);
        // The item has id 0 and starts hidden. Its listener calls onDoneClick and returns true to
        // mark the click handled.
        doneMenuItem = toolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.send)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        onDoneClick();
                        return true;
                    }
                }).setVisible(false);
        doneMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The right padding of 20 is in raw pixels, not dp.
        toolbar.setPadding(0, 0, 20, 0);
        timerText = getTimerView();
        timerText.setText("0:00");
        toolbar.addView(timerText);
        switchCameraButton.setTypeface(FontRover.getTypeFace(getActivity()));
        switchCameraButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        // Starts with the rear icon; ready switches it to match the facing the camcorder reports.
        switchCameraButton.setText(R.string.icon_camera_rear);

        // The camcorder needs the bound preview and this listener, so it is created after binding.
        // The progress max comes from it, so elapsed milliseconds map straight onto the bar.
        camcorder = new Camcorder(getActivity(), outputFileUri, cameraPreview, this);
        progressBar.setMax(camcorder.getMaxDurationMs());
        promptLayer.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Setting the field to null afterwards makes the callbacks that check for null do nothing.
        camcorder.release();
        camcorder = null;
        super.onDestroyView();
    }

    public void onDoneClick() {
        // Recording stops before the merge starts. The indeterminate dialog stays up until
        // onPostExecute dismisses it.
        camcorder.stopRecord();

        final ProgressDialog convertDialog = ProgressDialog.show(getActivity(),
                getContext().getString(R.string.saving_video_file), getContext().getString(R.string.please_wait), true);

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // Runs off the UI thread. Boolean.TRUE.equals below counts a null result as
                // failure.
                return camcorder.mergeVideoFragments();
            }

            @Override
            protected void onPostExecute(Boolean success) {
                convertDialog.dismiss();
                // The result carries the output Uri with read permission. RESULT_OK depends on
                // whether output was recorded and the merge succeeded.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA, outputFileUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // RESULT_OK needs both a successful merge and recorded output. For example, a
                // merge that succeeds with nothing recorded still gives RESULT_CANCELED.
                int result = (Boolean.TRUE.equals(success) && camcorder.didRecordOutput()) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
                // When the activity is embedded in a parent, the result goes to the parent,
                // because that is the activity whose result its caller receives.
                if (getActivity().getParent() == null) {
                    getActivity().setResult(result, intent);
                } else {
                    getActivity().getParent().setResult(result, intent);
                }
                getActivity().finish();
            }
        }.execute(null, null);
    }

    @OnClick(R.id.button_switchcam)
    public void onFlipClick() {
        // Stays disabled until ready reports the new facing and enables it again, so a second flip
        // cannot start while the first is running.
        switchCameraButton.setEnabled(false);
        camcorder.flipCamera();
    }

    @Override
    public void onPause() {
        // Ends the segment in progress whenever the fragment leaves the foreground.
        camcorder.stopRecordFragment();
        super.onPause();
    }

    @Override
    public void paused() {
        // A pause between segments gets the same UI as a stop: the switch button comes back and
        // Send can appear.
        stopped();
    }

    @Override
    public void ready(@Camcorder.CameraFacing int cameraFacing) {
        // Skipped when the fragment is not added, because resources and views may not be usable
        // then.
        if (isAdded()) {
            // 1 is the front-facing camera
            if (cameraFacing == 1) {
                switchCameraButton.setText(R.string.icon_camera_front);
            } else {
                switchCameraButton.setText(R.string.icon_camera_rear);
            }
            // Portrait shows the rotate prompt over a hidden tap prompt, since recording needs
            // landscape. Landscape shows the tap prompt unless a press has already set the layer
            // to GONE.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                AnalyticEvent.sendPageView(getScreenName(), getPageCategory());
                promptLayer.setVisibility(View.VISIBLE);
                tapPrompt.setVisibility(View.INVISIBLE);
                rotatePrompt.setVisibility(View.VISIBLE);
            } else {
                AnalyticEvent.sendPageView(getScreenName(), getPageCategory());
                if (promptLayer.getVisibility() != View.GONE) {
                    tapPrompt.setVisibility(View.VISIBLE);
                    rotatePrompt.setVisibility(View.INVISIBLE);
                }
            }
            switchCameraButton.setEnabled(true);
        }
    }

    @Override
    public void started() {
        // Camera switching is blocked while a segment records; stopped enables it again.
        switchCameraButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopped() {
        switchCameraButton.setEnabled(true);
        // Send and the fading prompt appear only once something has been recorded. The prompt
        // fades from opaque to clear over 3000 ms and then leaves the layout.
        if (camcorder != null && camcorder.didRecordOutput()) {
            doneMenuItem.setVisible(true);
            sendPrompt.setVisibility(View.VISIBLE);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(sendPrompt, "alpha", 1, 0);
            alphaAnimator.setDuration(3000);
            alphaAnimator.setInterpolator(new FastOutLinearInInterpolator());
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    sendPrompt.setVisibility(View.GONE);
                }
            });
            alphaAnimator.start();
        }
    }

    @Override
    public void updateAnalyticsValues() {
        Configuration config = getResources().getConfiguration();
        // The screen name follows the orientation at the time of the call.
        setPageCategory("media");
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setScreenName("video-portrait");
        } else {
            setScreenName("video-landscape");
        }
    }

    /**
     * Read the degrees from the specified rotation value to (portrait) normal viewing mode
     *
     * @param rotation Display layout rotation value
     * @return Display layout rotation value as an angle in degrees
     */
    private static int degreesOfSurfaceRotation(int rotation) {
        // Any value other than the four constants falls through to 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }
}

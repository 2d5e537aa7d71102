/*
 * Chooses its mode from the launching intent: an output Uri takes priority, hides the player and
 * hosts the recording fragment; otherwise a "video_uri" is played in the VideoView with media
 * controls. With neither extra, the activity finishes straight away.
 */
package com.eltatra.android;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.ui.video.VideoRecordFragment;

/**
 * Plays a video attachment ("video_uri") or, given "output_directory", hosts VideoRecordFragment
 * to record one into that content Uri; the fragment sets the result.
 */
public class VideoActivity extends AppCompatActivity {
    public static final String EXTRA_VIDEO_URI = "video_uri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        Uri outputUri = getIntent().getParcelableExtra(VideoRecordFragment.OUTPUT_URL);
        Uri videoUri = getIntent().getParcelableExtra(EXTRA_VIDEO_URI);
        VideoView videoView = findViewById(R.id.video_view);

        if (outputUri != null) {
            videoView.setVisibility(View.GONE);
            // Only on first creation. After a recreation the fragment manager restores the
            // fragment itself, and a new instance would replace it and lose its state.
            if (savedInstanceState == null) {
                // The fragment reads its argument back as a Uri.
                VideoRecordFragment fragment = new VideoRecordFragment();
                Bundle args = new Bundle();
                args.putParcelable(VideoRecordFragment.OUTPUT_URL, outputUri);
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.video_container, fragment)
                        .commit();
            }
        } else if (videoUri != null) {
            MediaController mediaController = new MediaController(this);
            // Anchors the controls to the video view so they are shown over it.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(videoUri);
            videoView.start();
        } else {
            finish();
        }
    }
}

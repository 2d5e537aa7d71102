/*
 * Wires the recording fragment's views from a layout source. Each required view is looked up by
 * id, cast to the type of the target field and stored on the fragment. bind also attaches a touch
 * listener that passes every preview event to onCaptureTouch, and a debounced click listener on
 * the camera-switch button that calls onFlipClick. unbind clears the eight view fields back to
 * null and leaves the listeners attached to the views.
 */
package com.eltatra.android.ui.video;

import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eltatra.android.R;

public class VideoRecordFragment$$ViewBinder<T extends VideoRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so every id here must
    // exist in the inflated layout. The message names both the field and the handler that depend
    // on the view.
    view = finder.findRequiredView(source, R.id.camera_preview, "field 'cameraPreview' and method 'onCaptureTouch'");
    target.cameraPreview = finder.castView(view, R.id.camera_preview, "field 'cameraPreview'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The listener returns whatever onCaptureTouch returns, so a false there leaves the event
        // to other handlers.
        return target.onCaptureTouch(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.button_switchcam, "field 'switchCameraButton' and method 'onFlipClick'");
    target.switchCameraButton = finder.castView(view, R.id.button_switchcam, "field 'switchCameraButton'");
    // The debouncing listener ignores clicks that arrive too close to an earlier one, so a quick
    // burst of taps flips the camera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipClick();
      }
    });
    // These views need no listeners, so the lookup and the cast are chained in one statement per
    // field.
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'"), R.id.action_bar, "field 'toolbar'");
    target.tapPrompt = finder.castView(finder.findRequiredView(source, R.id.tap_prompt, "field 'tapPrompt'"), R.id.tap_prompt, "field 'tapPrompt'");
    target.rotatePrompt = finder.castView(finder.findRequiredView(source, R.id.rotate_prompt, "field 'rotatePrompt'"), R.id.rotate_prompt, "field 'rotatePrompt'");
    target.promptLayer = finder.castView(finder.findRequiredView(source, R.id.prompt_layer, "field 'promptLayer'"), R.id.prompt_layer, "field 'promptLayer'");
    target.sendPrompt = finder.castView(finder.findRequiredView(source, R.id.send_prompt, "field 'sendPrompt'"), R.id.send_prompt, "field 'sendPrompt'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the old view hierarchy be collected while the fragment object
    // lives on. Any later read of these fields gives null.
    target.cameraPreview = null;
    target.switchCameraButton = null;
    target.progressBar = null;
    target.toolbar = null;
    target.tapPrompt = null;
    target.rotatePrompt = null;
    target.promptLayer = null;
    target.sendPrompt = null;
  }
}

/*
 * ButterKnife view binder for SendCardDialogFragmentV2. bind looks up eight views by resource id
 * in the given source and assigns them to the fragment's fields; unbind nulls the same eight
 * fields. findRequiredView throws when an id is absent, and the quoted field description is used
 * in that error message.
 */
package com.eltatra.android.ui.today;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class SendCardDialogFragmentV2$$ViewBinder<T extends SendCardDialogFragmentV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found view to the field's declared type, such as ViewGroup, Button or
    // TextView; the three panels at the end are plain View fields and skip the cast.
    target.buttonPane = finder.castView(finder.findRequiredView(source, R.id.button_pane, "field 'buttonPane'"), R.id.button_pane, "field 'buttonPane'");
    target.positiveButton = finder.castView(finder.findRequiredView(source, R.id.positive_button, "field 'positiveButton'"), R.id.positive_button, "field 'positiveButton'");
    target.negativeButton = finder.castView(finder.findRequiredView(source, R.id.negative_button, "field 'negativeButton'"), R.id.negative_button, "field 'negativeButton'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleText'"), R.id.title, "field 'titleText'");
    target.messageText = finder.castView(finder.findRequiredView(source, R.id.message, "field 'messageText'"), R.id.message, "field 'messageText'");
    // These panels are only found, not cast, because their fields are typed View.
    target.sentPanel = finder.findRequiredView(source, R.id.sdv_sent, "field 'sentPanel'");
    target.progressPanel = finder.findRequiredView(source, R.id.send_sdv_progress, "field 'progressPanel'");
    target.loadingPanel = finder.findRequiredView(source, R.id.loadingPane, "field 'loadingPanel'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field releases the views so the fragment holds no view references once
    // it is unbound.
    target.buttonPane = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.titleText = null;
    target.messageText = null;
    target.sentPanel = null;
    target.progressPanel = null;
    target.loadingPanel = null;
  }
}

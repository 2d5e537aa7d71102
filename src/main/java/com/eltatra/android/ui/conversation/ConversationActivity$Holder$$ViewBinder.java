/*
 * Looks up every view a ConversationActivity.Holder needs from the source passed to bind and
 * stores it in the matching Holder field, then clears those same fields again in unbind. bind and
 * unbind touch the same eighteen fields, so a field added to one has to be added to the other or
 * it will either stay null after binding or keep its view after unbinding.
 */
package com.eltatra.android.ui.conversation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.eltatra.android.kibble.button.Button;
import com.eltatra.android.ui.inbox.v1.RoverEmptyView;
import com.eltatra.android.ui.widgets.IconView;

/**
 * Binds each Holder field to its view by id. The field name string is passed with each lookup for
 * failure messages.
 */
public class ConversationActivity$Holder$$ViewBinder<T extends ConversationActivity.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view comes from findRequiredView, which reports the given field name when the view cannot
   * be found, and most are then passed through castView with the same id and name so a view of the
   * wrong class is also reported against the right field instead of failing later with a bare cast
   * error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, 2131361942, "field 'appBar'"), 2131361942, "field 'appBar'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'"), R.id.action_bar, "field 'toolbar'");
    target.messageRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131362745, "field 'messageRecyclerView'"), 2131362745, "field 'messageRecyclerView'");
    target.emptyView = (RoverEmptyView) finder.castView((View) finder.findRequiredView(source, 2131362402, "field 'emptyView'"), 2131362402, "field 'emptyView'");
    // visor is cast to StayActionVisor from this package; the layout must declare that class at
    // this id, or castView reports field 'visor'.
    target.visor = (StayActionVisor) finder.castView((View) finder.findRequiredView(source, R.id.visor, "field 'visor'"), R.id.visor, "field 'visor'");
    target.attachmentRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131361958, "field 'attachmentRecyclerView'"), 2131361958, "field 'attachmentRecyclerView'");
    target.message_entry = (BackAwareEditText) finder.castView((View) finder.findRequiredView(source, 2131362744, "field 'message_entry'"), 2131362744, "field 'message_entry'");
    // send_button and attach_button are declared as plain View, so the found view is assigned
    // directly with no castView step; messageEntryContainer and goToMessageContainer below are
    // handled the same way.
    target.send_button = (View) finder.findRequiredView(source, 2131363303, "field 'send_button'");
    target.attach_button = (View) finder.findRequiredView(source, 2131361957, "field 'attach_button'");
    target.permissions_frame = (ViewGroup) finder.castView((View) finder.findRequiredView(source, 2131362913, "field 'permissions_frame'"), 2131362913, "field 'permissions_frame'");
    target.public_photo_help = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.public_photo_help, "field 'public_photo_help'"), R.id.public_photo_help, "field 'public_photo_help'");
    target.public_photo_switch = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, 2131363119, "field 'public_photo_switch'"), 2131363119, "field 'public_photo_switch'");
    target.datePill = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date_pill, "field 'datePill'"), R.id.date_pill, "field 'datePill'");
    target.entryBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.entry_bar, "field 'entryBar'"), R.id.entry_bar, "field 'entryBar'");
    target.messageEntryContainer = (View) finder.findRequiredView(source, 2131362737, "field 'messageEntryContainer'");
    target.goToMessageContainer = (View) finder.findRequiredView(source, R.id.goToMessageContainer, "field 'goToMessageContainer'");
    target.newMessageLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.newMessageLabel, "field 'newMessageLabel'"), R.id.newMessageLabel, "field 'newMessageLabel'");
    // goToMessageButton is cast to the kibble Button type imported above, not
    // android.widget.Button, so a layout that declares a different button class at this id makes
    // castView report field 'goToMessageButton'.
    target.goToMessageButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.goToMessageButton, "field 'goToMessageButton'"), R.id.goToMessageButton, "field 'goToMessageButton'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so after unbind the
   * Holder keeps no references to the views of the layout it was bound to; a later bind fills them
   * again.
   */
  @Override
  public void unbind(T target) {
    target.appBar = null;
    target.toolbar = null;
    target.messageRecyclerView = null;
    target.emptyView = null;
    target.visor = null;
    target.attachmentRecyclerView = null;
    target.message_entry = null;
    target.send_button = null;
    target.attach_button = null;
    target.permissions_frame = null;
    target.public_photo_help = null;
    target.public_photo_switch = null;
    target.datePill = null;
    target.entryBar = null;
    target.messageEntryContainer = null;
    target.goToMessageContainer = null;
    target.newMessageLabel = null;
    target.goToMessageButton = null;
  }
}

/*
 * Dialog that lets the user write or edit a visit note and hand it to the service-delivery editor.
 * The constructor inflates the layout, binds the views and titles the toolbar with the pets'
 * names. It then prefills any existing note and wires the close icon and the add button.
 */
package com.eltatra.android.ui.today;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.servicedelivery.PendingVisit;

import java.util.List;

public class AddNoteDialog extends RoverDialog {
  private ServiceDeliveryDataClient.Editor editor;

  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.add_note_edittext) EditText noteEditText;
  @Bind(R.id.add_button) Button add;

  public AddNoteDialog(Context context, PendingVisit pendingVisit, ServiceDeliveryDataClient.Editor editor, List<Pet> pets) {
    super(context, true);
    this.editor = editor;

    setContentView(R.layout.dialog_add_note);

    // Must come after setContentView, because binding looks the annotated views up in the dialog's
    // content. Before this call toolbar, noteEditText and add are null.
    ButterKnife.bind(this);

    toolbar.setTitle(R.string.add_note_dialog_title);
    toolbar.setSubtitle(PetHelper.petNames(pets));
    toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
    toolbar.setNavigationOnClickListener((l) -> dismiss());

    // A visit with no note leaves the field at its layout default.
    if (null != pendingVisit.note) {
      noteEditText.setText(pendingVisit.note);
    }

    add.setActivated(true);
    add.setOnClickListener((v) -> {
      // Whatever text the field holds is passed on, including an empty string, and the dialog
      // closes right after.
      String note = noteEditText.getText().toString();
      editor.addNote(note);
      dismiss();
    });
  }

  /**
   * Sets the analytics screen name and page category fields inherited from RoverDialog.
   */
  @Override protected void updateAnalyticsValues() {
    screenName = "add-note";
    pageCategory = "rover-card";
  }
}

/*
 * Host contract the editor fragments use to read or replace the shared form data, close
 * themselves, and open editors by the listed names.
 */
package com.eltatra.android.ui.assignment.owner;

public interface InquiryFormHost {
    String EDITOR_LOCATION = "editorLocation";
    String EDITOR_WALKS = "editorWalks";
    String EDITOR_SCHEDULE = "editorSchedule";

    InquiryFormData getFormData();

    void closeEditor();

    void next();

    void prev();

    void onAddressChanged();

    void showEditor(String editorName);

    void replaceFormData(InquiryFormData editingCopy);
}

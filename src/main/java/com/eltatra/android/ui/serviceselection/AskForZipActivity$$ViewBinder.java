/*
 * Connects AskForZipActivity's six view fields to views in its inflated layout. bind looks up each
 * view by resource id, casts it to the field's declared type and assigns it. unbind sets the same
 * six fields back to null. bind must run after the content view is set, because every lookup is a
 * required one.
 */
package com.eltatra.android.ui.serviceselection;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class AskForZipActivity$$ViewBinder<T extends com.eltatra.android.ui.serviceselection.AskForZipActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field description passed to findRequiredView names the field in the error raised
        // when the id is missing. castView then checks the view against the field's type.
        target.editText = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
        target.btnContinue = (android.widget.Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'"), R.id.btn_continue, "field 'btnContinue'");
        target.scroll = (androidx.core.widget.NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrolling_content, "field 'scroll'"), R.id.scrolling_content, "field 'scroll'");
        target.zipCodeQuestion = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.zip_code_question, "field 'zipCodeQuestion'"), R.id.zip_code_question, "field 'zipCodeQuestion'");
        // The validation text field is bound to the logout_zip_code_validation id, whose name does
        // not match the field's name.
        target.zipCodeValidation = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.logout_zip_code_validation, "field 'zipCodeValidation'"), R.id.logout_zip_code_validation, "field 'zipCodeValidation'");
        target.toolbar = (androidx.appcompat.widget.Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to views from the layout it was
        // bound to.
        target.editText = null;
        target.btnContinue = null;
        target.scroll = null;
        target.zipCodeQuestion = null;
        target.zipCodeValidation = null;
        target.toolbar = null;
    }
}

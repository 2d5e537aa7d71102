package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;

/**
 * A PasswordEditText provides a generic single line password edittext with support for toggling between showing and hiding the entered password.
 */
public class PasswordEditText extends LineEditText implements CompoundButton.OnCheckedChangeListener {

    /**
     * Optional binding: a layout without R.id.checkbox leaves this null, and the view then works
     * as a plain masked field.
     */
    @Bind(R.id.checkbox)
    @Nullable
    CheckBox showPassword;

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordEditText(Context context) {
        super(context);
    }

    /**
     * A null transformation method shows the raw text, and the password method shows dots.
     */
    private void setPasswordMasked(boolean mask) {
        TransformationMethod method = null;
        if (mask) {
            method = PasswordTransformationMethod.getInstance();
        }

        setTransformationMethod(method);
    }

    /**
     * @return Get the password from the view
     */
    public String getPassword() {
        return getText().toString();
    }

    /**
     * Called automatically when the "Show Password" checkbox is changed.  This method toggles the state of MASK of all editable text.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box means "show password", so masking is the inverse of isChecked.
        setPasswordMasked(!isChecked);
    }

    @Override
    public void onClick(View v) {
        requestFocus();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // Must run after ButterKnife.bind so the bound checkbox, if any, gets this view as its
        // listener. A null box is skipped.
        setShowPasswordCheckbox(showPassword);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setSingleLine(true);
        // Applied after setInputType so the field starts masked unless the box is checked.
        setPasswordMasked(showPassword == null || !showPassword.isChecked());
    }

    /**
     * Sets the passed {@link CheckBox} to manage show password state.
     */
    public void setShowPasswordCheckbox(CheckBox box) {
        showPassword = box;
        if (box == null) return;
        box.setVisibility(View.VISIBLE);
        box.setText(com.eltatra.android.R.string.show_password);
        box.setOnCheckedChangeListener(this);
        // Matches the mask to the box's current state, so a box that is already checked shows the
        // text.
        setPasswordMasked(!box.isChecked());
    }
}

/*
 * Compound password field that inflates an EditText and an eye icon into itself. Each icon tap
 * flips a show/hide flag, reports it to the listener and swaps the icon. It does not change how
 * the text is masked itself; the caller applies that through setTransformationMethod. Its other
 * methods delegate to the inner EditText.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.widgets.IconView;

/**
 * a wrapper on top of an EditText and an icon to toggle password visibility
 */
public class PasswordEditText extends FrameLayout {

    public interface ShowPasswordClickedListener {
        void onShowPasswordClicked(boolean show);
    }

    @Bind(R.id.password)
    EditText password;

    @Bind(R.id.show_password)
    IconView showPasswordView;

    /**
     * Holds one listener at a time; setting a new one replaces the old.
     */
    private ShowPasswordClickedListener listener;

    /**
     * Starts false and changes only through icon taps.
     */
    private boolean showPassword = false;



    public PasswordEditText(final Context context) {
        super(context);
        init();
    }

    public PasswordEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {

        android.widget.FrameLayout.inflate(getContext(), R.layout.password_edit_text, this);

        // In the layout editor, binding and click setup are skipped, so password and
        // showPasswordView stay null there.
        if (isInEditMode()) return;

        ButterKnife.bind(PasswordEditText.this);

        showPasswordView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The flag is flipped first, so both the listener and the icon see the new state.
                // True shows the visibility_off icon and false shows the eye icon.
                showPassword = !showPassword;
                if (listener != null) {
                    listener.onShowPasswordClicked(showPassword);
                }
                showPasswordView.setIcon(showPassword ? R.string.icon_visibility_off : R.string.icon_remove_red_eye);
            }

        });
    }

    public void setShowPasswordListener(final ShowPasswordClickedListener listener) {
        this.listener = listener;
    }

    public void setTransformationMethod(final PasswordTransformationMethod method) {
        password.setTransformationMethod(method);
    }

    public EditText getEditText() {
        return password;
    }

    public void addTextChangedListener(final TextWatcher watcher) {
        password.addTextChangedListener(watcher);
    }

    /**
     * Reports the toggle state, which is not tied to the transformation actually applied to the
     * EditText.
     */
    public boolean showPassword() {
        return showPassword;
    }

    public String getText() {
        return password.getText().toString();
    }
}

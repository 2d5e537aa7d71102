/*
 * Extends DetailLineView with a validation TextView that is inflated from validation_text,
 * appended to middleLayout and hidden at first. showValidation reveals it with a message, and
 * hideValidation hides it again.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.eltatra.android.R;

public class ValidationDetailLineView extends DetailLineView {

    private TextView validation;

    public ValidationDetailLineView(Context context) {
        super(context);
    }

    public ValidationDetailLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidationDetailLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // With attachToRoot false, middleLayout only supplies layout params, so the view is added
        // explicitly after being set to GONE.
        validation = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.validation_text, middleLayout, false);
        validation.setVisibility(GONE);
        middleLayout.addView(validation);
    }

    public void showValidation(int resId) {
        showValidation(getResources().getString(resId));
    }

    public void showValidation(String message) {
        // A null message hides the line instead of showing empty text.
        if (message == null) {
            hideValidation();
        } else {
            validation.setVisibility(VISIBLE);
            validation.setText(message);
        }
    }

    public void hideValidation() {
        validation.setVisibility(GONE);
    }

    public boolean isValidationVisible() {
        return (validation.getVisibility() == VISIBLE);
    }
}

/*
 * Adds an EditText into the middle layout of a validation detail line, takes its hint from
 * dlv_hint, and pins the left icon to a fixed top margin instead of aligning it by line count.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eltatra.android.R;

public class EditTextDetailLineView extends ValidationDetailLineView {

    /**
     * No field initializer: init runs from the base constructor, and an initializer would run
     * afterwards and wipe the value set there.
     */
    private EditText editText;

    @Override
    protected void alignLeftIconVertically(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconLeft.getLayoutParams();
        // Ignores the line-count logic and leaves gravity unchanged; only the top margin is fixed.
        params.topMargin = (int) getResources().getDimension(R.dimen.fourteen_dp);
    }

    public EditText getEditText() {
        return editText;
    }

    public EditTextDetailLineView(Context context) {
        super(context);
    }

    public EditTextDetailLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextDetailLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    void init(Context context, AttributeSet attrs) {
        // The base init inflates and binds first, so middleLayout exists before the EditText is
        // added.
        super.init(context, attrs);

        editText = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.detail_line_view_edit, middleLayout, false);
        // Index 1 places the EditText right after the middle layout's first child.
        middleLayout.addView(editText, 1);

        // The attributes are read a second time here, because the base init recycles its own
        // TypedArray.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DetailLineView, 0, 0);
        try {
            String hint = a.getString(R.styleable.DetailLineView_dlv_hint);
            if (hint != null) {
                editText.setHint(hint);
            }
        } finally {
            a.recycle();
        }
    }
}

/*
 * Shows a clickable pill holding a text label and a close icon. init inflates the pill_view layout
 * into this view and, outside edit mode, binds the text, close button and padding fields through
 * ButterKnife. The close glyph, background and 14 dp side padding are applied only after that
 * binding. PillLayout creates it through the two-argument constructor with null attributes.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PillView extends LinearLayout {
    @Bind(com.eltatra.android.R.id.text)
    TextView textView;

    @Bind(R.id.closeButton)
    IconView closeButton;

    @BindDimen(R.dimen.fourteen_dp) int paddingLeft;
    @BindDimen(R.dimen.fourteen_dp) int paddingRight;

    public PillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PillView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    void init(Context context) {
        LinearLayout.inflate(context, R.layout.pill_view, this);
        setOrientation(HORIZONTAL);
        if (isInEditMode()) return;
        ButterKnife.bind(this);

        closeButton.setIcon(getResources().getString(R.string.icon_close));
        setClickable(true);
        setBackgroundResource(R.drawable.time_pill_background);
        setPadding(paddingLeft, 0, paddingRight, 0);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}

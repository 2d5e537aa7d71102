/*
 * A horizontal card header that inflates card_header into itself and shows a title and an optional
 * text button. The title and button strings come from the CardHeader styleable attributes, and
 * update pushes them into the two views. The button is hidden whenever its text is null or empty.
 * onFinishInflate looks both views up again and reruns update.
 */
package com.eltatra.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.eltatra.android.R;

public class CardHeader extends LinearLayoutCompat {
    private String button;
    private View.OnClickListener buttonListener;
    private TextView buttonView;
    private String title;
    private TextView titleView;

    public CardHeader(Context context) {
        this(context, null);
    }

    public CardHeader(Context context, AttributeSet attrs) {
        // Uses the CardHeaderStyle theme attribute as the default style for lookups.
        this(context, attrs, R.attr.CardHeaderStyle);
    }

    public CardHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs, defStyle);
    }

    private void applyDefaultStyle() {
    }

    /**
     * When built from code, attrs is null, so title and button stay null: the title is set to null
     * text and the button is hidden.
     */
    private void init(AttributeSet attrs, int defStyle) {
        setOrientation(HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.card_header, this, true);
        titleView = (TextView) findViewById(com.eltatra.android.R.id.title);
        buttonView = (TextView) findViewById(com.eltatra.android.R.id.button);
        applyDefaultStyle();

        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CardHeader, defStyle, 0
            );
            try {
                title = a.getString(R.styleable.CardHeader_ch_title);
                button = a.getString(R.styleable.CardHeader_ch_button);
            } finally {
                a.recycle();
            }
        }
        // The views are looked up right after inflation, so this call also applies when built
        // from code.
        update();
    }

    /**
     * Skipped until titleView has been found; once it has, buttonView is assumed to be found too.
     */
    private void update() {
        if (titleView != null) {
            titleView.setText(title);
            if (button == null || button.length() == 0) {
                buttonView.setVisibility(View.GONE);
            } else {
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(button);
                // The handler reads buttonListener at click time, so a listener set after update
                // still works, and a click with none set does nothing.
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonListener != null) {
                            buttonListener.onClick(v);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The card_header layout must use these ids from the app's R, or both views stay null.
        titleView = (TextView) findViewById(com.eltatra.android.R.id.title);
        buttonView = (TextView) findViewById(com.eltatra.android.R.id.button);

        update();
    }

    /**
     * No update is needed because the click handler reads this field on every click.
     */
    public void setButtonListener(OnClickListener listener) {
        buttonListener = listener;
    }

    /**
     * These setters need the views found after inflation.
     */
    public void setButtonVisibility(int visibility) {
        buttonView.setVisibility(visibility);
    }

    public void setTitleAllCaps(boolean allCaps) {
        titleView.setAllCaps(allCaps);
    }

    /**
     * Changes only the view, not the title field, so a later update call puts the attribute title
     * back.
     */
    public void setTitleText(int resource) {
        titleView.setText(resource);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}

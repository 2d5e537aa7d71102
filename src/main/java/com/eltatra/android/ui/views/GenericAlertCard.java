/*
 * Builds an alert card whose background color, icon, title, body and two call-to-action labels
 * come from XML attributes. It adds setters that recolor the inherited text views and attach click
 * listeners to the two action views; those views and the title, body and CTA setters come from
 * AlertCardView.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.eltatra.android.R;

public class GenericAlertCard extends AlertCardView {
    public GenericAlertCard(Context context) {
        super(context);
    }

    public GenericAlertCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericAlertCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The parent's init runs before any GenericAlertCard attribute is read, and the TypedArray
        // is recycled in finally even if a setter throws.
        super.init(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GenericAlertCard);
        try {
            // Without the attribute, the card falls back to the text_secondary color.
            int backgroundColor = a.getColor(R.styleable.GenericAlertCard_gac_cardBackgroundColor, getResources().getColor(R.color.text_secondary));
            setCardBackgroundColor(backgroundColor);

            String icon = a.getString(R.styleable.GenericAlertCard_gac_icon);
            setIcon(icon);

            CharSequence title = a.getText(R.styleable.GenericAlertCard_gac_title);
            // Each text setter runs only for an attribute that is present, so absent attributes
            // leave the views as they are.
            if (title != null) {
                setTitle(title);
            }
            CharSequence body = a.getText(R.styleable.GenericAlertCard_gac_body);
            if (body != null) {
                setBody(body);
            }
            CharSequence rightCtaText = a.getText(R.styleable.GenericAlertCard_gac_rightCtaText);
            if (rightCtaText != null) {
                setRightCtaText(rightCtaText);
            }
            CharSequence leftCtaText = a.getText(R.styleable.GenericAlertCard_gac_leftCtaText);
            if (leftCtaText != null) {
                setLeftCtaText(leftCtaText);
            }

            // The CTA area is hidden only when both labels are absent; either label alone keeps it
            // shown.
            if (leftCtaText == null && rightCtaText == null) {
                hideCta();
            }
        } finally {
            a.recycle();
        }
    }

    public void setBodyColor(int color) {
        this.body.setTextColor(color);
    }

    public void setIconColor(int color) {
        this.icon.setTextColor(color);
    }

    @Override
    public void performLeftCta() {

    }

    public void setLeftClickListener(View.OnClickListener listener) {
        // Taps on the left action view go straight to this listener; passing a new one replaces
        // the old.
        this.ctaLeft.setOnClickListener(listener);
    }

    public void setLeftCtaColor(int color) {
        this.ctaLeft.setTextColor(color);
    }

    @Override
    public void performRightCta() {

    }

    public void setRightClickListener(View.OnClickListener listener) {
        this.ctaRight.setOnClickListener(listener);
    }

    public void setRightCtaColor(int color) {
        this.ctaRight.setTextColor(color);
    }

    public void setTitleColor(int color) {
        this.title.setTextColor(color);
    }
}

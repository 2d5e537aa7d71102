/*
 * A horizontal bar of buttons packed toward its end edge, with an optional title label that, when
 * present, is always child 0. getButton builds each button and applyStyle gives it a text
 * appearance and a ripple background. Plain buttons are inserted just after the title, while
 * primary and rover buttons are appended at the end. hasTitle, getTitle, setTitle and addButton
 * all rely on the title being at index 0. Children declared in XML are restyled as plain buttons
 * once inflation finishes.
 */
package com.eltatra.android.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.eltatra.android.R;

import java.util.Locale;

public class ButtonBar extends LinearLayout {
    /**
     * The color state list becomes the ripple color and d becomes the content layer; no mask
     * drawable is passed.
     */
    private static Drawable addRipple(Context c, Drawable d) {
        ColorStateList list = c.getResources().getColorStateList(R.color.text_tertiary);
        RippleDrawable ripple = new RippleDrawable(list, d, null);

        return ripple;
    }

    /**
     * Applies the style's text appearance, then reads that style's android:background, wraps it in
     * a ripple and sets it as the view's background. The TypedArray is recycled only after the
     * drawable has been read.
     */
    static public void applyStyle(TextView child, int style) {
        // In the layout editor the view keeps its default look.
        if (child.isInEditMode())
            return;
        child.setTextAppearance(child.getContext(), style);

        TypedArray a = child.getContext().obtainStyledAttributes(style, new int[] {android.R.attr.background});
        Drawable d = a.getDrawable(0);
        d = addRipple(child.getContext(), d);
        child.setBackground(d);
        a.recycle();
    }

    public ButtonBar(Context context) {
        super(context);
        init();
    }

    public ButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ButtonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ButtonBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Each plain button goes at index 1 after a title, or at index 0 without one, so it lands
     * ahead of earlier plain and primary buttons. Example: with a title, adding A then B gives
     * title, B, A.
     */
    public Button addButton(CharSequence text, OnClickListener listener) {
        Button b = getButton(text, listener, R.style.ButtonBar_Button);

        addView(b, hasTitle() ? 1 : 0);

        return b;
    }

    /**
     * Builds the button with empty text and then sets the string resource, so placement matches
     * the CharSequence overload.
     */
    public Button addButton(int text, OnClickListener listener) {
        Button b = addButton("", listener);
        b.setText(text);
        return b;
    }

    /**
     * Primary buttons are appended after every existing child, so the last one added sits at the
     * end edge.
     */
    public Button addPrimaryButton(CharSequence text, OnClickListener listener) {
        Button b = getButton(text, listener, R.style.ButtonBar_Button_Primary);

        addView(b);

        return b;
    }
    public Button addPrimaryButton(int text, OnClickListener listener) {
        Button b = addPrimaryButton("", listener);
        b.setText(text);

        return b;
    }

    public Button addPrimaryRoverButton(CharSequence text, OnClickListener listener) {
        Button b = getButton(text, listener, R.style.ButtonBar_Button_Rover);

        addView(b);

        return b;
    }

    public Button addPrimaryRoverButton(int text, OnClickListener listener) {
        Button b = addPrimaryRoverButton("", listener);
        b.setText(text);

        return b;
    }

    /**
     * Builds and styles the button but does not add it; the caller decides where it goes.
     */
    public Button getButton(CharSequence text, OnClickListener listener, int style) {
        Button b = new AppCompatButton(getContext());
        b.setText(text);
        b.setOnClickListener(listener);
        applyStyle(b, style);

        return b;
    }

    /**
     * Returns null when child 0 is not the title.
     */
    public CharSequence getTitle() {
        if (hasTitle()) {
            TextView t = (TextView) getChildAt(0);

            return t.getText();
        } else {
            return null;
        }
    }

    public TitleView getTitleView(CharSequence text) {
        TitleView t = new TitleView(getContext());
        t.setText(text);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Six dp of horizontal padding: at density 2.0, p is 12 pixels.
        int p = (int) (6 * getResources().getDisplayMetrics().density);
        t.setPadding(p, 0, p, 0);
        applyStyle(t, R.style.ButtonBar_Label);
        return t;
    }

    /**
     * Only a TitleView counts as a title, so a plain TextView at index 0 is never mistaken for
     * one.
     */
    public boolean hasTitle() {
        return getChildCount() > 0 && getChildAt(0) instanceof TitleView;
    }

    void init() {
        setOrientation(HORIZONTAL);
        // END gravity pushes the buttons toward the end edge; a title with weight 1 takes the
        // leftover width.
        setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Button extends TextView, so every inflated button and label gets the plain button style.
        for(int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                applyStyle((TextView) child, R.style.ButtonBar_Button);
            }
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The passed params object is changed in place, forcing full width and wrapped height
        // whatever the caller asked for.
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    /**
     * Null removes an existing title and an existing title has its text replaced. Otherwise a new
     * label is inserted at index 0 with width 0 and weight 1, so it fills the space the buttons
     * leave.
     */
    public void setTitle(CharSequence title) {
        if (title == null) {
            if (hasTitle())
                removeViewAt(0);
        } else {
            if (hasTitle()) {
                TitleView t = (TitleView) getChildAt(0);
                t.setText(title);
            } else {
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                addView(getTitleView(title), 0, p);
            }
        }
    }

    @Nullable
    public CharSequence toUpperCase(@Nullable CharSequence x) {
        if (x == null)
            return null;

        // Uppercases in the default locale; Spanned input gets its spans copied onto the same
        // offsets of the new text.
        String upper = x.toString().toUpperCase(Locale.getDefault());
        if (x instanceof Spanned) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(upper);
            TextUtils.copySpansFrom((Spanned) x, 0, x.length(), null, spannable, 0);
            return spannable;
        }

        return upper;
    }

    /**
     * A distinct subclass so hasTitle can tell the title label apart from buttons.
     */
    private class TitleView extends AppCompatTextView {
        public TitleView(Context context) {
            super(context);
        }
    }
}

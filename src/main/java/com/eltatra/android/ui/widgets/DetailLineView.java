/*
 * A horizontal row with a left icon, a middle layout holding the main text and an optional
 * subtext, and a right icon or right text. Each constructor funnels into init, which inflates the
 * inner layout through the overridable inflateInnards, binds the fields, and then applies the dlv_
 * styled attributes: texts, sizes, colors, line spacing, tinted icons and hide flags. Whenever a
 * measure pass yields a height different from the last one, the left icon is realigned against the
 * first text line. The right icon and the right text are shown one at a time, and setters that
 * touch the optional subtext or right text do nothing, or log a warning, when the inflated layout
 * lacks them.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.api.LogManager;

import com.eltatra.android.ui.DensityUtils;

public class DetailLineView extends LinearLayout {

    private static final String TAG = DetailLineView.class.getSimpleName();
    @Bind(R.id.middle_layout)
    ViewGroup middleLayout;
    @Bind(R.id.detail_icon_left)
    ImageView iconLeft;
    @Bind(R.id.detail_icon_right)
    ImageView iconRight;
    @Bind(R.id.detail_text)
    TextView textView;
    /**
     * Null when the layout inflated by inflateInnards has no detail_subtext view; every subtext
     * method checks this first.
     */
    @Nullable
    @Bind(R.id.detail_subtext)
    TextView subtextView;
    @Nullable
    @Bind(R.id.detail_text_right)
    TextView rightTextView;
    /**
     * Measured height from the last onMeasure that realigned the icon; it starts at 0, so the
     * first nonzero measurement always triggers alignment.
     */
    private int lastHeight;

    /**
     * Sets the left icon's top margin and gravity. With more than one line in total (text plus
     * subtext), the icon lines up with the middle of the first line; otherwise it stands in the
     * row's middle.
     */
    protected void alignLeftIconVertically(int height) {
        // The params are changed in place with no setLayoutParams call, so no new layout is
        // requested from here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconLeft.getLayoutParams();

        CharSequence text = textView.getText();
        CharSequence subtext = null;
        if (subtextView != null) {
            subtext = subtextView.getText();
        }
        int lineCount = 0;
        // An empty main text counts as zero lines, even though the TextView may still report one
        // line for it.
        if (text != null && text.length() != 0) {
            lineCount = textView.getLineCount();
        }
        // When the text view reserves more lines than it shows, its min line count is used as the
        // line count.
        if (textView.getMinLines() > lineCount) {
            lineCount = textView.getMinLines();
        }
        // Subtext lines count only when the subtext view exists and holds non-empty text; for
        // example, 1 text line plus 1 subtext line gives 2, so the icon goes to the top.
        int combinedLineCount = lineCount + ((subtextView != null && subtext != null && subtext.length() != 0) ? subtextView.getLineCount() : 0);
        // With multiple lines, line the icon up with the middle of the first line
        if (combinedLineCount > 1) {
            int marginTop = 0;
            if (lineCount > 0) {
                // The line height comes from the main text when it has lines, and from the subtext
                // otherwise.
                marginTop = textView.getLineHeight();
            } else if (subtextView != null) {
                marginTop = subtextView.getLineHeight();
            }
            // Half a line height plus one pixel; a 40 px line height gives a 21 px top margin.
            marginTop = marginTop / 2 + 1;
            params.topMargin = marginTop;
            params.gravity = Gravity.TOP;
        } else {
            params.topMargin = 0;
            params.gravity = Gravity.CENTER_VERTICAL;
        }
    }

    public DetailLineView(Context context) {
        this(context, null);
    }

    public DetailLineView(Context context, AttributeSet attrs) {
        // Uses R.attr.DetailLineItemStyle as the default style attribute for the superclass.
        this(context, attrs, R.attr.DetailLineItemStyle);
    }

    public DetailLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Because init runs inside this constructor, subclass overrides of init and inflateInnards
        // run before the subclass constructor body.
        init(context, attrs);
    }

    protected void inflateInnards() {
        // Subclasses swap in other layouts here; any replacement must still contain the four ids
        // that binding requires.
        inflate(getContext(), R.layout.detail_line_view, this);
    }

    void init(Context context, AttributeSet attrs) {

        inflateInnards();
        // Must follow inflation, because the binder looks the children up among the views just
        // added.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.HORIZONTAL);

        // Default style attribute and resource are both 0, so these values come from the XML
        // attributes and theme, not from the constructor's defStyle.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DetailLineView, 0, 0);
        try {

            String detailTextText = a.getString(R.styleable.DetailLineView_dlv_detailText);
            // Visibility is forced only when the attribute is present; otherwise the layout's own
            // visibility stays.
            if (detailTextText != null) {
                textView.setText(detailTextText);
                textView.setVisibility(View.VISIBLE);
            }

            String subtext = a.getString(R.styleable.DetailLineView_dlv_subtext);
            if (subtext != null && subtextView != null) {
                subtextView.setText(subtext);
                subtextView.setVisibility(View.VISIBLE);
            }

            // getDimensionPixelSize returns 0 when the attribute is absent, which keeps the
            // layout's size; a present value is already in pixels, hence COMPLEX_UNIT_PX.
            float textSize = a.getDimensionPixelSize(R.styleable.DetailLineView_dlv_textSize, 0);
            if (textSize != 0.f) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            ColorStateList textColorList = a.getColorStateList(R.styleable.DetailLineView_dlv_textColor);
            if (textColorList != null) {
                textView.setTextColor(textColorList);
            }

            ColorStateList subtextColorList = a.getColorStateList(R.styleable.DetailLineView_dlv_subtextColor);
            if (subtextColorList != null && subtextView != null) {
                subtextView.setTextColor(subtextColorList);
            }

            boolean relaxLineSpacing = a.getBoolean(R.styleable.DetailLineView_dlv_relaxLineSpacing, false);
            // Relaxed spacing lifts the max line limit and applies a 1.5 line spacing multiplier
            // while keeping the current extra spacing.
            if (relaxLineSpacing) {
                textView.setMaxLines(Integer.MAX_VALUE);
                textView.setLineSpacing(textView.getLineSpacingExtra(), 1.5f);
                if (subtextView != null) {
                    subtextView.setMaxLines(Integer.MAX_VALUE);
                    subtextView.setLineSpacing(textView.getLineSpacingExtra(), 1.5f);

                    // This reads visibility after dlv_detailText was applied above, so the 12 dp
                    // gap appears only when the main text is showing.
                    if (textView.getVisibility() == View.VISIBLE) {
                        LayoutParams subtextLayoutParams = (LayoutParams) subtextView.getLayoutParams();
                        subtextLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.twelve_dp);
                    }
                }
            }

            // Icons are applied before the hide flags, so a hide flag wins even though
            // setRightIcon makes the right icon visible.
            initTintedIcons(a);

            if (a.getBoolean(R.styleable.DetailLineView_dlv_hideLeftIcon, false)) {
                iconLeft.setVisibility(GONE);
            }
            if (a.getBoolean(R.styleable.DetailLineView_dlv_hideRightIcon, false)) {
                iconRight.setVisibility(GONE);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if applying an attribute
            // throws.
            a.recycle();
        }
    }

    private void initTintedIcons(TypedArray a) {
        // A resource id of 0 means the attribute is absent, so no icon is set.
        int leftIconId = a.getResourceId(R.styleable.DetailLineView_dlv_leftIcon, 0);
        if (leftIconId != 0) {
            Drawable leftIcon = AppCompatResources.getDrawable(this.getContext(), leftIconId);
            if (leftIcon != null) {
                // mutate gives this view its own drawable state, so setting bounds does not change
                // other users of the same cached drawable.
                leftIcon.mutate().setBounds(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
                setLeftIcon(DrawableCompat.wrap(leftIcon.mutate()));
                ColorStateList leftIconTintColorState = a.getColorStateList(R.styleable.DetailLineView_dlv_leftIconTint);
                if (leftIconTintColorState != null) {
                    iconLeft.setImageTintList(leftIconTintColorState);
                }
            }
        }
        int rightIconId = a.getResourceId(R.styleable.DetailLineView_dlv_rightIcon, 0);
        if (rightIconId != 0) {
            Drawable rightIcon = AppCompatResources.getDrawable(this.getContext(), rightIconId);
            if (rightIcon != null) {
                rightIcon.mutate().setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
                // Going through setRightIcon also makes the icon visible and hides the right text.
                setRightIcon(DrawableCompat.wrap(rightIcon).mutate());
                ColorStateList rightIconTintColorState = a.getColorStateList(R.styleable.DetailLineView_dlv_rightIconTint);
                if (rightIconTintColorState != null) {
                    iconRight.setImageTintList(rightIconTintColorState);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int currentMeasuredHeight = getMeasuredHeight();
        // Realignment happens only when the height changes; a text change that keeps the same
        // height does not realign the icon.
        if(lastHeight != currentMeasuredHeight) {
            lastHeight = currentMeasuredHeight;
            alignLeftIconVertically(currentMeasuredHeight);
        }
    }

    public void setDetailTextTypeface(int typefaceStyle){
        if(textView == null){
            return;
        }

        Typeface currentTypeface = textView.getTypeface();
        // Keeps the current font family and applies only the style, for example Typeface.BOLD.
        textView.setTypeface(currentTypeface, typefaceStyle);
    }

    public void setIconLeftSize(int widthDp, int heightDp){
        if(iconLeft == null){
            return;
        }
        LinearLayout.LayoutParams iconLeftLayoutParams = (LayoutParams) iconLeft.getLayoutParams();
        // Sizes are given in dp and converted to pixels; FIT_CENTER then scales the drawable into
        // the new box.
        iconLeftLayoutParams.width = DensityUtils.dpToPx(iconLeft.getContext(), widthDp);
        iconLeftLayoutParams.height = DensityUtils.dpToPx(iconLeft.getContext(), heightDp);
        iconLeft.setLayoutParams(iconLeftLayoutParams);
        iconLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setLeftIcon(@DrawableRes int iconRes) {
        iconLeft.setImageResource(iconRes);
    }

    public void setLeftIcon(Drawable drawable) {
        iconLeft.setImageDrawable(drawable);
    }

    public void setMiddleClickListener(OnClickListener listener) {
        middleLayout.setOnClickListener(listener);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground so the clickable middle area shows the
        // standard press feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        middleLayout.setBackgroundResource(typedValue.resourceId);
    }

    public void setMiddleLayoutPadding(int leftDp, int topDp, int rightDp, int bottomDp){
        if(middleLayout == null){
            return;
        }
        middleLayout.setPadding(
                DensityUtils.dpToPx(middleLayout.getContext(), leftDp),
                DensityUtils.dpToPx(middleLayout.getContext(), topDp),
                DensityUtils.dpToPx(middleLayout.getContext(), rightDp),
                DensityUtils.dpToPx(middleLayout.getContext(), bottomDp));
    }

    public void setRightIcon(@DrawableRes int iconRes) {
        iconRight.setImageResource(iconRes);
        // The right icon and the right text share one slot, so showing the icon hides the text.
        iconRight.setVisibility(View.VISIBLE);
        if (rightTextView != null) {
            rightTextView.setVisibility(View.GONE);
        }
    }

    public void setRightIcon(Drawable drawable) {

        iconRight.setImageDrawable(drawable);
        iconRight.setVisibility(View.VISIBLE);
        if (rightTextView != null) {
            rightTextView.setVisibility(View.GONE);
        }
    }

    public void setRightIconListener(OnClickListener listener) {
        iconRight.setOnClickListener(listener);
    }

    public void setRightText(@StringRes int textRes) {
        if (rightTextView != null) {
            rightTextView.setText(textRes);
            rightTextView.setVisibility(View.VISIBLE);
            iconRight.setVisibility(View.GONE);
        } else {
            // Logs rather than throws, because some layouts have no right text view.
            LogManager.w(TAG, "setRightText called on a view that doesn't support it");
        }
    }

    public void setSettingOptionStyle(String title, @DrawableRes int leftIconRes, @ColorRes int leftIconTint, @Nullable String detailText, boolean showRightIcon, boolean showAlert) {
        textView.setText(title);
        textView.setVisibility(VISIBLE);
        // The appearance is applied before the color, so the neutral_900 color is not overwritten
        // by the appearance's own color.
        setTextAppearance(R.style.RTxt_Body1);
        setTextColor(R.color.neutral_900);

        if (subtextView != null) {
            // A null or empty detail text hides the subtext.
            if(detailText == null || detailText.isEmpty()){
                subtextView.setVisibility(GONE);
            } else {
                subtextView.setText(detailText);
                setSubtextAppearance(R.style.RTxt_Footnote);
                subtextView.setVisibility(VISIBLE);
            }
        }

        if (leftIconRes != 0) {
            setLeftIcon(leftIconRes);
            iconLeft.setVisibility(VISIBLE);
            // Fresh params replace the old ones, dropping any size set by setIconLeftSize and any
            // top margin or gravity set by alignLeftIconVertically until the next realignment.
            LayoutParams newIconLeftLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            newIconLeftLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.sixteen_dp));
            newIconLeftLayoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.sixteen_dp));
            iconLeft.setLayoutParams(newIconLeftLayoutParams);

            if (leftIconTint != 0) {
                // SRC_IN keeps the icon's shape and paints it fully in the tint color.
                iconLeft.setColorFilter(ContextCompat.getColor(getContext(), leftIconTint), PorterDuff.Mode.SRC_IN);
            }
        } else {
            iconLeft.setVisibility(GONE);

            // With no left icon, the middle layout gets the 16 dp start inset instead.
            LayoutParams middleLayoutParams = (LayoutParams) middleLayout.getLayoutParams();
            middleLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.sixteen_dp));
            middleLayout.setLayoutParams(middleLayoutParams);
        }

        if (showRightIcon) {
            // Also hides the right text; the size and margins below then apply to the chevron.
            setRightIcon(R.drawable.ic_carousel_right);
            LayoutParams rightIconLayoutParams = (LayoutParams) iconRight.getLayoutParams();
            rightIconLayoutParams.height = getResources().getDimensionPixelOffset(R.dimen.thirty_two_dp);
            rightIconLayoutParams.width = getResources().getDimensionPixelOffset(R.dimen.sixteen_dp);
            rightIconLayoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.sixteen_dp));
            rightIconLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.sixteen_dp));
            iconRight.setLayoutParams(rightIconLayoutParams);

            iconRight.setVisibility(VISIBLE);
        } else {
            iconRight.setVisibility(GONE);
        }

        // Looked up on every call rather than bound, because only some layouts contain this alert
        // icon.
        ImageView iconAlert = findViewById(R.id.detailAlert);
        if (iconAlert != null) {
            iconAlert.setVisibility(showAlert ? VISIBLE : GONE);
        }

        // Makes the whole row clickable with the theme's selectable background.
        setClickable(true);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setBackgroundResource(typedValue.resourceId);
    }

    public void setText(int textRes) {
        textView.setText(textRes);
        textView.setVisibility(View.VISIBLE);
    }

    public void setText(String text) {
        textView.setText(text);
        // Only null hides the text; an empty string leaves it visible.
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setTextAppearance(@StyleRes int textAppearanceRes) {
        if(textView == null){
            return;
        }
        // Before API 23 only the Context overload of setTextAppearance exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.setTextAppearance(getContext(), textAppearanceRes);
        } else {
            textView.setTextAppearance(textAppearanceRes);
        }
    }

    public void setTextColor(@ColorRes int colorRes) {
        ColorStateList colorStateList = textView.getResources().getColorStateList(colorRes);
        textView.setTextColor(colorStateList);
    }

    public void setViewMarginStartEnd(View theView, int startDp, int endDp){
        if(theView == null) return;
        // The cast assumes theView sits directly in a LinearLayout; any other parent's params
        // throw ClassCastException.
        LayoutParams params = (LayoutParams) theView.getLayoutParams();
        params.setMarginStart(DensityUtils.dpToPx(theView.getContext(), startDp));
        params.setMarginEnd(DensityUtils.dpToPx(theView.getContext(), endDp));
        theView.setLayoutParams(params);
    }

    public void setSubtext(int subtextRes) {
        if (subtextView != null) {
            subtextView.setText(subtextRes);
            subtextView.setVisibility(View.VISIBLE);
        } else {
            LogManager.w(TAG, "setSubtext called on view that doesn't support it");
        }
    }

    public void setSubtextMarginTop(int marginTopDp){
        if(subtextView == null) return;

        LinearLayout.LayoutParams layoutParams = (LayoutParams)subtextView.getLayoutParams();
        // setMargins also zeros left, right and bottom, and replaces any earlier top margin, such
        // as the 12 dp one set for relaxed spacing.
        layoutParams.setMargins(0, DensityUtils.dpToPx(subtextView.getContext(), marginTopDp),0,0);
        subtextView.setLayoutParams(layoutParams);
    }

    public void setSubtext(String subtext) {
        if (subtextView != null) {
            subtextView.setText(subtext);
            // Null hides the subtext, while an empty string keeps it visible.
            subtextView.setVisibility(subtext == null ? View.GONE : View.VISIBLE);
        } else {
            LogManager.w(TAG, "setSubtext called on view that doesn't support it");
        }
    }

    @SuppressWarnings("deprecation")
    public void setSubtextAppearance(@StyleRes int subtextAppearanceRes) {
        if (subtextView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Same API 23 split as setTextAppearance.
            subtextView.setTextAppearance(getContext(), subtextAppearanceRes);
        } else {
            subtextView.setTextAppearance(subtextAppearanceRes);
        }
    }

    public void setSubtext(SpannableString subtext) {
        if (subtextView != null) {
            subtextView.setText(subtext);
            subtextView.setVisibility(subtext == null ? View.GONE : View.VISIBLE);
        } else {
            LogManager.w(TAG, "setSubtext called on view that doesn't support it");
        }
    }

    public void setSubtextColor(@ColorRes int colorRes) {
        if (subtextView != null) {
            ColorStateList colorStateList = subtextView.getResources().getColorStateList(colorRes);
            subtextView.setTextColor(colorStateList);
        } else {
            LogManager.w(TAG, "setSubtextColor called on view that doesn't support it");
        }
    }

    public void setRightText(@Nullable String rightText) {
        if (rightTextView != null) {
            rightTextView.setText(rightText);
            rightTextView.setVisibility(rightText == null ? View.GONE : View.VISIBLE);
            // The right icon is hidden even when a null text hides the right text too, so the slot
            // can end up empty.
            iconRight.setVisibility(View.GONE);
        } else {
            LogManager.w(TAG, "setRightText called on a view that doesn't support it");
        }
    }
}

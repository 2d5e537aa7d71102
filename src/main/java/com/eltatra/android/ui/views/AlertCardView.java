/*
 * Abstract card that inflates a fixed alert layout into itself and exposes setters that fill in
 * and show its icon, title, body and two call-to-action texts, or adjust margins, gravity and
 * visibility. Every constructor routes through init(Context, AttributeSet, int) to init(), which
 * inflates, styles and binds the views, so the setters work only after construction finishes.
 * Subclasses can preset content by overriding init(). They must implement performLeftCta() and
 * performRightCta(), which run when the bound call-to-action views are tapped.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltatra.android.R;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.widgets.IconView;
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod;

/**
 * A card that displays an alert message with a title, a message, and up to two calls to action.
 */
public abstract class AlertCardView extends CardView {


    @Bind(R.id.alert_icon)
    IconView icon;
    @Bind(R.id.alert_title)
    TextView title;
    @Bind(R.id.alert_body)
    TextView body;
    @Bind(R.id.alert_cta_separator)
    View ctaSeparator;
    @Bind(R.id.button_layout)
    LinearLayout buttonLayout;
    @Bind(R.id.alert_cta_left)
    TextView ctaLeft;
    @Bind(R.id.alert_cta_right)
    TextView ctaRight;
    @Bind(R.id.alert_text_default_left_margin)
    View defaultTextMargin;
    @Bind(R.id.alert_text_alternative_left_margin)
    View alternativeTextMargin;
    @Bind(R.id.alert_button_default_left_margin)
    View defaultButtonMargin;
    @Bind(R.id.alert_button_alternative_left_margin)
    View alternativeButtonMargin;



    public AlertCardView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AlertCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AlertCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Ignores the attributes and style and forwards to init(); being protected, it may be
     * overridden to read them. It runs inside the superclass constructor, so any override executes
     * before the subclass's own field initializers have run.
     */
    protected void init(Context context, AttributeSet attrs, int defStyle) {
        init();
    }


    public void setZeroRadius() {
        setRadius(0);
    }

    public void setTitleLinkable(final AppCompatActivity button, final DeepLinkLauncher deepLinkLauncher, final WebViewLauncher webViewInterface) {
        title.setMovementMethod(new InAppBrowserLinkMovementMethod(button, deepLinkLauncher, webViewInterface));
    }

    /**
     * Hides the default margin spacers and shows the alternative ones for text and buttons
     * together; no setter here switches back.
     */
    public void setAlternativeMargins() {
        defaultTextMargin.setVisibility(GONE);
        defaultButtonMargin.setVisibility(GONE);
        alternativeTextMargin.setVisibility(VISIBLE);
        alternativeButtonMargin.setVisibility(VISIBLE);
    }

    /**
     * Order matters: the layout must be inflated into this card before ButterKnife.bind, which
     * looks up the required views by id and would fail if they were not yet attached.
     */
    protected void init() {
        inflate(getContext(), R.layout.alert_card, this);
        setCardBackgroundColor(getResources().getColor(R.color.neutral_white));
        // CardView.setRadius takes a raw pixel value, so this radius of 3 does not scale with
        // screen density.
        setRadius((float) 3.0);
        ButterKnife.bind(this);
    }

    public void showCtaSeparator() {
        ctaSeparator.setVisibility(View.VISIBLE);
    }

    /**
     * Setting any call-to-action text also makes that view visible; the separator and button row
     * are controlled separately.
     */
    public void setLeftCtaText(CharSequence cta) {
        ctaLeft.setText(cta);
        ctaLeft.setVisibility(VISIBLE);
    }

    public void setRightCtaText(CharSequence cta) {
        ctaRight.setText(cta);
        ctaRight.setVisibility(VISIBLE);
    }

    public void setLeftCtaText(int id) {
        ctaLeft.setText(id);
        ctaLeft.setVisibility(VISIBLE);
    }

    public void setRightCtaText(int id) {
        ctaRight.setText(id);
        ctaRight.setVisibility(VISIBLE);
    }

    public void setLeftCtaVisibility(int visibility) {
        ctaLeft.setVisibility(visibility);
    }

    public void setRightCtaVisibility(int visibility) {
        ctaRight.setVisibility(visibility);
    }

    /**
     * Hides the whole button row, including both call-to-action views, regardless of their own
     * visibility.
     */
    public void hideCta() {
        buttonLayout.setVisibility(GONE);
    }

    public void setCtaPosition(int gravity) {
        buttonLayout.setGravity(gravity);
    }

    public void setIcon(FontRover.Icon icon) {
        this.icon.setIcon(icon);
    }

    public void setIcon(String typedText) {
        this.icon.setIcon(typedText);
    }

    /**
     * Given a gravity constant, adjusts the gravity of the icon. Note that
     * this method assumes that the icon is laid out in a LinearLayout.
     * @param gravity A gravity constant value use with
     *               {@link android.widget.LinearLayout.LayoutParams}.
     */
    public void setIconPosition(int gravity) {
        // The cast throws ClassCastException if the icon's parent does not use LinearLayout
        // params; reassigning the modified params makes the view request a new layout so the
        // gravity takes effect.
        LinearLayout.LayoutParams layoutParams
                = (LinearLayout.LayoutParams) icon.getLayoutParams();
        layoutParams.gravity = gravity;
        icon.setLayoutParams(layoutParams);
    }

    /**
     * Like the body setters, both title setters also make the view visible, so a view hidden in
     * the layout appears once text is set.
     */
    public void setTitle(CharSequence title) {
        this.title.setText(title);
        this.title.setVisibility(VISIBLE);
    }

    public void setTitle(int titleRes) {
        title.setText(titleRes);
        title.setVisibility(VISIBLE);
    }

    public void setBody(CharSequence body) {
        this.body.setText(body);
        this.body.setVisibility(VISIBLE);
    }

    public void setBody(int bodyRes) {
        body.setText(bodyRes);
        body.setVisibility(VISIBLE);
    }

    /**
     * The ViewBinder's debounced listener calls the subclass implementation of these abstract
     * methods on tap.
     */
    @OnClick(R.id.alert_cta_left)
    public abstract void performLeftCta();

    @OnClick(R.id.alert_cta_right)
    public abstract void performRightCta();
}

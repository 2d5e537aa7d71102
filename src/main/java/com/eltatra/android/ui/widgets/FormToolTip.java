/*
 * Shows a popup bubble with an arrow pointer beside an anchor view, fading in on show and fading
 * out on dismiss. onFinishInflate looks up the outer layout, bubble, arrow, close button and
 * content container among the inflated children. It also registers adjustPosition as a global
 * layout listener, so every layout pass re-places the tool tip from the anchor and gravity given
 * to setAnchor and re-installs the outside-touch handler on the parent. setContent fills the
 * container and sets a preference key that dismiss marks true, so callers can tell a tool tip was
 * already seen.
 */
package com.eltatra.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.ui.FrameLayout;

public class FormToolTip extends FrameLayout {
    private View pointer;
    private LinearLayout outerLayout;
    private ViewGroup bubble;
    private int gravity;
    private int pointerGravity;
    private ViewGroup contentViewGroup;
    private View contentView;
    private boolean showCloseView;
    private String prefsKey;
    private int additionalInset;
    private View anchorView;

    public FormToolTip(Context context) {
        super(context);
    }

    public FormToolTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormToolTip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

    }

    // Places the tool tip and its pointer relative to the anchor view
    private void adjustPosition() {
        // Both are needed: the anchor comes from setAnchor and the pointer from onFinishInflate,
        // so layout passes before either is available do nothing.
        if (anchorView == null || pointer == null) return;

        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;

        // The parent is the coordinate space for setY, the stop point for the walk below and the
        // view that gets the outside-touch listener.
        ViewParent parent = getParent();
        if (parent != null) {
            setupDismissLogic((View) parent);
        }

        // Sums the x and y of the anchor and each ancestor up to, but not including, the tool
        // tip's parent, giving the anchor's position in the parent's coordinates; an anchor at y
        // 20 inside a row at y 100 gives offsetY 120. If the anchor is not under the parent, the
        // walk runs to the root.
        int offsetY = 0, offsetX = 0;
        View anchor = anchorView;
        do {
            offsetY += anchor.getY();
            offsetX += anchor.getX();
            anchor = (View) anchor.getParent();
        } while (anchor != parent && anchor != null);

        // Below the anchor: start at its bottom edge and put the arrow first in the outer layout,
        // unrotated, so it points up at the anchor.
        if (vertical == Gravity.BOTTOM) {
            offsetY += anchorView.getMeasuredHeight();
            outerLayout.removeView(pointer);
            outerLayout.addView(pointer, 0);
            pointer.setRotation(0);
            pointer.setElevation(0);
        } else if (vertical == Gravity.TOP) {
            offsetY -= getMeasuredHeight();
            outerLayout.removeView(pointer);
            outerLayout.addView(pointer, 1);
            pointer.setRotation(180);
            pointer.setElevation(bubble.getElevation());
        }
        setY(offsetY);

        int width = getMeasuredWidth();
        int anchorWidth = anchorView.getMeasuredWidth();
        int pointerWidth = pointer.getMeasuredWidth();

        android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) outerLayout.getLayoutParams();
        // Left: the outer layout starts at the anchor's left edge and the arrow is centred on the
        // anchor; an anchor 100 wide and an arrow 20 wide give 40 plus the inset. With a left
        // pointer gravity the arrow sits at the inset alone.
        if (horizontal == Gravity.LEFT) {
            layoutParams.gravity = Gravity.LEFT;
            outerLayout.setGravity(Gravity.LEFT);
            outerLayout.setTranslationX(offsetX);
            if (Gravity.LEFT == pointerGravity) {
                pointer.setTranslationX(additionalInset);
            } else {
                pointer.setTranslationX(((anchorWidth/2) - (pointerWidth / 2)) + additionalInset);
            }
        } else if (horizontal == Gravity.RIGHT) {
            layoutParams.gravity = Gravity.RIGHT;
            outerLayout.setGravity(Gravity.RIGHT);
            // Right: offsetX becomes the anchor's right edge and the right-aligned layout is
            // pulled left by its gap to the tool tip's right edge; width 400 with an anchor at 200
            // that is 100 wide gives offsetX 300 and translation -100. The arrow moves left by the
            // same centring amount plus the inset.
            offsetX += anchorWidth;
            outerLayout.setTranslationX(-(width - offsetX));
            pointer.setTranslationX(-((anchorWidth/2) - (pointerWidth / 2) + additionalInset));
        } else {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            outerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            outerLayout.setTranslationX(0);
        }
    }

    private void setupDismissLogic(View container) {
        //If there's no close button then a touch outside the tool tip dismisses it
        if (!showCloseView) {
            container.setOnTouchListener((v, event) -> {
                // Raw coordinates are screen-based, so the tool tip's local drawing rect is
                // shifted by its on-screen location before the hit test.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                Rect toolTipRect = new Rect();
                int locationOnScreen[] = new int[2];
                this.getDrawingRect(toolTipRect);
                this.getLocationOnScreen(locationOnScreen);
                toolTipRect.offset(locationOnScreen[0], locationOnScreen[1]);

                int action = event.getActionMasked();
                // Only a press that starts outside the tool tip dismisses it; presses on the
                // bubble are ignored.
                if (action == MotionEvent.ACTION_DOWN && !toolTipRect.contains(x, y)) {
                    dismiss();
                }

                // Calling performClick on release keeps the parent's click and accessibility
                // handling working while a touch listener is set.
                if (action == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                // Returning false leaves the event unconsumed so the parent's own handling still
                // runs.
                return false;
            });
        }
    }

    public void dismiss() {
        // With a key set, the default preferences store true under it, written in the background
        // by apply; without a key nothing is recorded.
        if (!Strings.isNullOrEmpty(prefsKey)) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
            editor.putBoolean(prefsKey, true);
            editor.apply();
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1, 0);
        animator.setDuration(300);
        // After the 300 ms fade the view becomes GONE so it stops taking space and touches; alpha
        // stays 0 until show resets it.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    public boolean hasContent() {
        // True only once setContent has supplied a view and inflation found the content container.
        return contentView != null && contentViewGroup != null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        outerLayout = (LinearLayout) this.findViewById(R.id.outer_layout);
        bubble = (ViewGroup) this.findViewById(R.id.container);
        pointer = this.findViewById(R.id.arrow);

        View closeView = this.findViewById(R.id.closeButton);
        // showCloseView is read here at inflation, so its value at that moment decides whether the
        // close button is hidden.
        if (!showCloseView && closeView != null) {
            closeView.setVisibility(GONE);
        }

        contentViewGroup = (ViewGroup) this.findViewById(R.id.content_view_group);

        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                dismiss();
            });
        }

        // Runs adjustPosition after every layout pass, so the tool tip follows the anchor when it
        // moves or resizes.
        getViewTreeObserver().addOnGlobalLayoutListener(this::adjustPosition);
    }

    public void setAdditionalInset(int inset) {
        additionalInset = inset;
    }

    /**
     * Set the anchor view that we'll be pointing at
     * @param view the view to point at
     * @param yGravity vertical and horizontal gravity of the tool tip relative to the view
     */
    public void setAnchor(View view, int yGravity) {
        anchorView = view;
        gravity = yGravity;
    }

    /**
     * Set the content view and the preference key that is marked once the tool tip is dismissed.
     */
    public void setContent(View view, String consumedKey) {
        // The key is replaced even when the same view is passed again.
        prefsKey = consumedKey;

        // Removes the previous content first so the container holds only one content view.
        if (contentView != null && contentViewGroup != null) {
            contentViewGroup.removeView(contentView);
        }

        contentView = view;

        // Before inflation finishes the container is null, so the view is stored but not added.
        if (contentViewGroup != null) {
            contentViewGroup.addView(view, 0);
        }
    }

    public void setPointerGravity(int gravity) {
        this.pointerGravity = gravity;
    }

    public void setShowCloseButton(boolean show) {
        this.showCloseView = show;
    }

    /**
     * Show the pop up with a fade in.
     */
    public void show() {
        // Alpha is set to 0 before becoming visible so the tool tip does not flash at full opacity
        // before the animation's first frame.
        setAlpha(0);
        setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0, 1);
        animator.setDuration(300);
        animator.start();
    }
}

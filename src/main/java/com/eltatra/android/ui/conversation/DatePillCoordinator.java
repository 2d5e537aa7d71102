package com.eltatra.android.ui.conversation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.eltatra.android.ui.conversation.vh.EventViewHolder;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.Relative;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.conversation.Event;

/**
 * The job of this class is to show and hide the "sticky date pill", which shows the date of the
 * first visible message at the top of the recycler list view.
 * <p>
 * The pill is shown when the user flings the RecyclerView fast enough, and hidden again when the
 * list becomes idle or the user starts dragging. Showing slides the pill in from above; hiding
 * fades its alpha to 0.0f after a minimum visible time.
 * <p>
 * A state machine is used to determine if the current value should be animated to a new target
 * value, or if a running animation should be canceled so the state can be updated to match the
 * current action.
 * The current state of animation is stored in the currentState field, and the possible values are
 * described in the AnimationState enum.
 */
public class DatePillCoordinator implements Animator.AnimatorListener {

    /**
     * Constant for the duration of the animation for fading out the date pill view.
     */
    private static final long ANIM_OUT_DURATION_MS = 300;

    /**
     * Constant for the duration of the animation for sliding the date pill into view.
     */
    private static final long ANIM_IN_DURATION_MS = 200;

    /**
     * Constant for the delay before the date pill starts fading out.
     */
    private static final long MINIMUM_VISIBLE_TIME = 1500;

    /**
     * When the user flings faster than {@link #MIN_VELOCITY_FOR_FLING}, the date pill shows.
     */
    private static final long MIN_VELOCITY_FOR_FLING = 1000;

    /**
     * The current animation state, representing one of HIDDEN, SHOWING, HIDING, or SHOWN.
     * Set to null for not-yet-initialized.
     */
    private AnimationState currentState = null;

    /**
     * The intended animation state after this class receives an event from the scroll or fling
     * listener that potentially indicates a change from hidden to shown, or vice versa.
     * <p>
     * When an animation finishes, {@link #runNextAnimation()} starts the animation that moves the
     * pill toward this state.
     * <p>
     * The target state is only changed by {@link #updateVisibility()}.
     */
    private AnimationState targetState = AnimationState.HIDDEN;

    private final RecyclerView recyclerView;
    private final View pill;
    private final TextView pillText;
    private final UIDates uiDates;
    private Animator runningAnimator;
    private boolean isFlinging = false;

    /**
     * The pill starts fully transparent because the target state starts as HIDDEN, and the current
     * state is set to match. That way the first fast fling goes straight into the show animation.
     */
    public DatePillCoordinator(RecyclerView recyclerView, View pill, TextView pillText, UIDates uiDates) {
        Preconditions.checkNotNull(recyclerView);
        Preconditions.checkNotNull(pill);
        Preconditions.checkNotNull(pillText);

        this.recyclerView = recyclerView;
        this.pill = pill;
        this.pillText = pillText;
        this.uiDates = uiDates;
        this.pill.setAlpha(targetState == AnimationState.HIDDEN ? 0f : 1f);
        this.currentState = targetState;

        recyclerView.addOnScrollListener(scrollListener);
        // A RecyclerView holds only one fling listener, so this replaces any fling listener that
        // was set earlier.
        recyclerView.setOnFlingListener(flingListener);
        recyclerView.addOnChildAttachStateChangeListener(childChangeListener);
    }

    /**
     * Attaching or detaching a child can change which view is first, so the label is refreshed on
     * both events.
     */
    private RecyclerView.OnChildAttachStateChangeListener childChangeListener
            = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            updateLabel();
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            updateLabel();
        }
    };

    /**
     * Attempts to start the next animation in the series by comparing the target state with the
     * current alpha of the pill.
     */
    private void runNextAnimation() {
        // The next step is chosen from the pill's alpha rather than from currentState. When the
        // alpha already matches the target, nothing starts.
        if (targetState == AnimationState.SHOWN && pill.getAlpha() != 1f) {
            startShowingAnimationNow();
        } else if (targetState == AnimationState.HIDDEN && pill.getAlpha() != 0f) {
            startHidingAnimationNow();
        }
    }

    /**
     * Starts an animation to hide the date pill view by fading it from alpha=1 to alpha=0
     * after {@link #MINIMUM_VISIBLE_TIME}.
     */
    private void startHidingAnimationNow() {
        // Throws IllegalStateException if another animator is still running; callers only start a
        // new animation once the previous one has ended or been canceled.
        Preconditions.checkState(runningAnimator == null || !runningAnimator.isRunning());
        runningAnimator = ObjectAnimator.ofFloat(pill, View.ALPHA, 1f, 0f);
        // During this delay the alpha stays at 1. updateVisibility relies on that to cancel a
        // pending hide without a visible flicker. From start to fully hidden takes 1500 + 300 =
        // 1800 ms.
        runningAnimator.setStartDelay(MINIMUM_VISIBLE_TIME);
        runningAnimator.setDuration(ANIM_OUT_DURATION_MS);
        runningAnimator.addListener(this);
        runningAnimator.start();
        currentState = AnimationState.HIDING;
    }

    /**
     * Starts an animation to show the date pill view.
     * The view is made fully opaque and slid down from just above its resting position.
     */
    private void startShowingAnimationNow() {
        Preconditions.checkState(runningAnimator == null || !runningAnimator.isRunning());
        pill.setAlpha(1f);
        // Places the pill fully above its resting spot. For example, a 40 px pill starts at -48
        // px.
        pill.setTranslationY(-(float) (pill.getHeight() * 1.2));
        // With a single value, the animation runs from the current translation (set just above) to
        // 0.
        runningAnimator = ObjectAnimator.ofFloat(pill, View.TRANSLATION_Y, 0f);
        runningAnimator.setDuration(ANIM_IN_DURATION_MS);
        runningAnimator.addListener(this);
        runningAnimator.start();
        currentState = AnimationState.SHOWING;
    }

    /**
     * Shows the sent date of the first attached child. With no children, or a first child that
     * isn't an EventViewHolder, the previous label stays.
     */
    private void updateLabel() {
        if (recyclerView.getChildCount() > 0) {
            View firstChild = recyclerView.getChildAt(0);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(firstChild);
            if (holder instanceof EventViewHolder) {
                Event event = (Event) ((EventViewHolder) holder).itemView.getTag();
                // Untagged views, virtual events and events with no sent date keep the previous
                // label.
                if (event == null
                        || event instanceof EventRecyclerAdapter.VirtualEvent
                        || event.getSentDate() == null) {
                    return;
                }
                try {
                    ShortDate shortDate = event.getSentDate().toShortDate();
                    // The pill text's tag caches the date already shown, so the text is
                    // reformatted only when the date changes.
                    if (shortDate != null
                            && !shortDate.equals(pillText.getTag())) {

                        pillText.setText(uiDates.format(
                                shortDate,
                                DisplayFormat.DateShort,
                                Relative.YesTodayTom));

                        pillText.setTag(shortDate);
                    }
                } catch (ArithmeticException e) {
                    LogManager.d("AAA", "whoops", e);
                }
            }
        }
    }

    /**
     * This method is called by the {@link RecyclerView.OnScrollListener} and
     * {@link RecyclerView.OnFlingListener} whenever some interaction may indicate that the view
     * should be shown or hidden.
     */
    private void updateVisibility() {
        // Each branch acts only when the target actually changes, so repeated flings in one
        // gesture do nothing more.
        if (isFlinging && targetState != AnimationState.SHOWN) {
            targetState = AnimationState.SHOWN;
            if (currentState == AnimationState.HIDDEN) {
                startShowingAnimationNow();
            } else if (currentState == AnimationState.HIDING && pill.getAlpha() == 1f) {
                currentState = AnimationState.SHOWN;
                runningAnimator.cancel();
            }

        } else if (!isFlinging && targetState != AnimationState.HIDDEN) {
            targetState = AnimationState.HIDDEN;
            // If the pill is still sliding in, the hide starts when that animation ends, through
            // runNextAnimation.
            if (currentState == AnimationState.SHOWN) {
                startHidingAnimationNow();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // The identity check stops callbacks from an older, replaced animator from clearing the
        // current one.
        if (animation == runningAnimator) {
            runningAnimator = null;
        }
        // State is taken from alpha, so any alpha above 0 counts as SHOWN.
        currentState = pill.getAlpha() == 0f ? AnimationState.HIDDEN : AnimationState.SHOWN;
        runNextAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == runningAnimator) {
            runningAnimator = null;
        }
        currentState = pill.getAlpha() == 0f ? AnimationState.HIDDEN : AnimationState.SHOWN;
        runNextAnimation();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    private enum AnimationState {
        HIDDEN,
        SHOWING,
        SHOWN,
        HIDING
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    isFlinging = false;
                    updateVisibility();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // hand is on the screen
                    isFlinging = false;
                    updateVisibility();
                    break;
                // SETTLING is ignored; showing is driven only by the fling listener.
                default:
                    break;
            }
        }
    };

    private RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Only the vertical velocity counts, and it must be strictly above 1000 pixels per
            // second.
            if (Math.abs(velocityY) > MIN_VELOCITY_FOR_FLING) {
                isFlinging = true;
                updateVisibility();
            }
            // Returning false lets RecyclerView carry out its normal fling.
            return false;
        }
    };
}

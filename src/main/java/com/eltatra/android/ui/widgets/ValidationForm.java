/*
 * Defines forms that report completeness and collect invalid views, plus a Validator helper that
 * checks one condition per call and animates the matching message view. A Validator is built
 * through create with a shared alpha fade, and each check adds failing sources to the caller's
 * list only when validations are shown. Failing checks fade the message in and show it. Passing
 * checks fade a visible message out by reversing the animation, then apply the configured hidden
 * visibility. The message view's tag holds the running fade-out, so a later failure can cancel it.
 */
package com.eltatra.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public interface ValidationForm {
    interface ValidationFormListener {
        void onFormStateChanged();
    }

    boolean isFormComplete(boolean showErrors, List<View> invalidViews);

    class Validator {
        public abstract static class Custom {
            abstract public boolean isValid();
        }
        /**
         * A shared template: each use clones it and sets the clone's target, so one animator can
         * serve many message views.
         */
        private static final ObjectAnimator DEFAULT_ANIM =
                ObjectAnimator.ofFloat(null, View.ALPHA, 0.0f, 1.0f).setDuration(250);

        /**
         * The visibility given to a message once its check passes. INVISIBLE keeps its layout
         * space, and setValidationViz can switch this to GONE.
         */
        private int validationViz = View.INVISIBLE;
        private final boolean showValidations;
        private final List<View> invalidViews;

        private ObjectAnimator animator;

        private Validator(boolean showValidation,
                          List<View> invalidViews) {
            this.showValidations = showValidation;
            this.invalidViews = invalidViews;
        }

        public static Validator create(boolean showValidation,
                                       List<View> invalidViews) {
            Validator validator = new Validator(showValidation, invalidViews);
            validator.setAnimator(DEFAULT_ANIM);
            return validator;
        }

        public boolean custom(View source, TextView validationMessage, int resId, final Custom custom) {
            return custom(source, validationMessage, validationMessage.getResources().getString(resId), custom);
        }

        public boolean minLength(int length, EditText source, TextView validationMessage, int resId) {
            return minLength(length, source, validationMessage, source.getResources().getString(resId));
        }

        public void setAnimator(ObjectAnimator animator) {
            this.animator = animator;
        }

        public void setValidationViz(int visibility) {
            validationViz = visibility;
        }

        public boolean custom(View source, final TextView validationMessage, String resolvedString, final Custom custom) {
            boolean valid = custom.isValid();
            if (!valid) {
                // With showValidations false, a failed check changes no views and records nothing;
                // it only returns false.
                if (showValidations) {
                    // Stops a pending fade-out; its end hides the message, so the fade-in below runs.
                    Object pendingFade = validationMessage.getTag();
                    if (pendingFade instanceof Animator) {
                        ((Animator) pendingFade).cancel();
                    }
                    // The fade-in runs only when the message is not yet visible, so repeated
                    // failures don't restart the animation.
                    if (validationMessage.getVisibility() != View.VISIBLE  && animator != null) {
                        ObjectAnimator clone = animator.clone();
                        clone.setTarget(validationMessage);
                        clone.start();
                    }
                    validationMessage.setVisibility(View.VISIBLE);
                    // A null string keeps the message's existing text.
                    if (resolvedString != null) {
                        validationMessage.setText(resolvedString);
                    }
                    invalidViews.add(source);
                }
            } else {
                if (validationMessage.getVisibility() == View.VISIBLE && animator != null) {
                    // A non-null tag means a fade-out is already running, so a second one is not
                    // started.
                    if (validationMessage.getTag() == null) {
                        ObjectAnimator clone = animator.clone();
                        clone.setTarget(validationMessage);
                        validationMessage.setTag(clone);
                        // With the default animator, reverse plays alpha from 1 to 0 over 250 ms.
                        clone.reverse();
                        clone.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                validationMessage.setVisibility(validationViz);
                                validationMessage.setTag(null);
                            }
                        });
                    }
                } else {
                    // If the message is not visible or there is no animator, the hidden visibility
                    // is applied at once.
                    validationMessage.setVisibility(validationViz);
                }
            }
            return valid;
        }

        public boolean minLength(final int length, final EditText source, TextView validationMessage, String resolvedString) {
            return custom(source, validationMessage, resolvedString, new Custom() {
                @Override
                public boolean isValid() {
                    return source.getText().toString().length() >= length;
                }
            });
        }
    }
}

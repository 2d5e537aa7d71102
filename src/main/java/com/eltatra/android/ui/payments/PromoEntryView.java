/*
 * Lets the user type a promo code, submits it through PaymentsDataClient and reports the outcome.
 * Fields are injected in the constructors and views are bound in onFinishInflate. The apply button
 * is enabled only while the trimmed input is non-empty. Each task goes through handleResult, which
 * shows a spinner and then, on the UI thread, resets the views, builds a message and passes it to
 * the Listener. When the view is attached again, syncStateWithDataClient replays any earlier
 * result the client still holds for the code left in the field.
 */
package com.eltatra.android.ui.payments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.AssignmentConfig;

import javax.inject.Inject;

public class PromoEntryView extends LinearLayout {
    @Inject PaymentsDataClient paymentsDataClient;
    @Inject Config config;

    @Bind(R.id.promo_code_input) EditText promoCodeInput;
    @Bind(R.id.btn_apply_promo_code) View btnApplyPromoCode;
    @Bind(R.id.promo_progress) View promoProgress;
    @Bind(R.id.promo_code_success) TextView promoCodeSuccess;

    Listener listener;

    public PromoEntryView(Context context) {
        super(context);
        init();
    }

    public PromoEntryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromoEntryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * On success this shows a short Snackbar with its elevation cleared. On failure it shows a
     * dialog that can only be closed with its dismiss button, because setCancelable(false) blocks
     * the back key and outside taps.
     */
    public static void showPromoAlert(boolean success, String message, View rootView) {

        if (success) {
            Snackbar bar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
            bar.getView().setElevation(0);
            bar.show();
        } else {
            new AlertDialog.Builder(rootView.getContext())
                    .setMessage(message)
                    .setNegativeButton(R.string.dismiss, (di, i) -> di.dismiss())
                    .setCancelable(false)
                    .show();
        }
    }


    /**
     * Reads the promotion straight from the assignment config for the slug. The result can be null
     * when no user promotion is set.
     */
    public AssignmentConfig.Promotion getPromotion(String serviceSlug) {
        return config.getAssignmentConfig(serviceSlug).getUserPromotion();
    }

    public void hideSuccessMessage() {
        promoCodeSuccess.setVisibility(View.GONE);
    }

    /**
     * Runs after inflation, so the views are already bound. It refreshes the button for any
     * existing text and replays a pending or finished apply for that code. This matters because
     * handleResult drops completions that arrive while the view is detached.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePromoCodeButton();
        syncStateWithDataClient();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before setupChildViews, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        setupChildViews();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Fills the input with the user promotion's code when the config has one, and returns whether
     * it did. Setting the text fires the TextWatcher, so the button is enabled and the listener's
     * onEdited runs.
     */
    public boolean showDefaultPromoIfAvail(String serviceSlug) {
        AssignmentConfig assignmentConfig = config.getAssignmentConfig(serviceSlug);
        if (assignmentConfig != null && assignmentConfig.getUserPromotion() != null) {
            AssignmentConfig.Promotion promo = assignmentConfig.getUserPromotion();
            promoCodeInput.setText(promo.getCode());
            return true;
        } else {
            return false;
        }
    }

    private void handleResult(Task<PaymentsDataClient.PromoResult> task) {
        // The spinner appears at once; the continuation hides it only if the view is still
        // attached.
        promoProgress.setVisibility(View.VISIBLE);
        task.continueWith(task1 -> {
            // A task that finishes after the view has left the window is ignored: no view is
            // touched and no listener is called. syncStateWithDataClient can pick the result up on
            // the next attach.
            if (ViewCompat.isAttachedToWindow(PromoEntryView.this)) {
                btnApplyPromoCode.setEnabled(true);
                promoCodeSuccess.setVisibility(View.GONE);
                promoProgress.setVisibility(View.GONE);

                // The generic error is the default message. It is used when the task faulted, or
                // when the result has neither a promo nor a non-empty errorMessage.
                String promoMessage = getContext().getString(R.string.error_generic);
                boolean success = true;
                if (task1.isFaulted()) {
                    success = false;
                } else {
                    PaymentsDataClient.PromoResult result = task1.getResult();

                    // A non-null promo counts as success. The short text goes to the listener, the
                    // long text is shown inline, and the field is cleared.
                    if (result.promo != null) {
                        promoMessage = getContext().getString(R.string.promo_applied_short, result.code);
                        promoCodeSuccess.setText(getContext().getString(R.string.promo_applied_long, result.code));
                        promoCodeSuccess.setVisibility(View.VISIBLE);
                        promoCodeInput.setText("");
                    } else {
                        success = false;
                        if (!Strings.isNullOrEmpty(result.errorMessage)) {
                            // Built before the field is cleared below, so the error quotes the
                            // text still in the input.
                            promoMessage = getContext().getString(R.string.promo_error_message,
                                    promoCodeInput.getText().toString(), result.errorMessage);
                        }
                    }
                }
                // Clears the input on every outcome. This fires onTextChanged, which disables the
                // button again (just enabled above) and calls onEdited.
                promoCodeInput.setText("");
                if (listener != null) {
                    listener.showPromoMessage(this, success, promoMessage);
                }
            }
            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    private void init() {
        if (!isInEditMode()) {
            // Skipped in the layout editor, which leaves the injected fields null there.
            RoverApplication.component(getContext()).inject(this);
        }
    }

    private void setupChildViews() {
        btnApplyPromoCode.setOnClickListener(view -> {
            // Disabled to block repeat taps until the continuation in handleResult enables it
            // again.
            btnApplyPromoCode.setEnabled(false);

            // Trimmed, matching the check in updatePromoCodeButton, so a code made only of spaces
            // cannot be submitted.
            final String code = promoCodeInput.getText().toString().trim();
            handleResult(paymentsDataClient.applyPromoToUserAccount(code));
            if (listener != null) {
                listener.onEdited(this);
            }
        });
        promoCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including setText calls from code, updates the button and notifies
                // the listener.
                updatePromoCodeButton();
                if (listener != null) {
                    listener.onEdited(PromoEntryView.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updatePromoCodeButton();
    }

    private void syncStateWithDataClient() {
        // Only a non-empty code is looked up. A null task from getPreviousResult means the client
        // holds nothing for that code.
        final String code = promoCodeInput.getText().toString().trim();
        if (code.length() > 0) {
            Task<PaymentsDataClient.PromoResult> promoTask = paymentsDataClient.getPreviousResult(code);
            if (promoTask != null) {
                handleResult(promoTask);
            }
        }
    }

    private void updatePromoCodeButton() {
        // The views may not be bound yet when this is called.
        if (btnApplyPromoCode != null) {
            btnApplyPromoCode.setEnabled(
                    promoCodeInput.getText() != null && promoCodeInput.getText().toString().trim().length() > 0);
        }
    }

    /**
     * onEdited fires on every text change and on every apply tap. showPromoMessage receives the
     * outcome of a task that completed while the view was attached.
     */
    public interface Listener {
        void onEdited(PromoEntryView promoEntryView);

        void showPromoMessage(PromoEntryView promoEntryView, boolean success, String msg);
    }
}

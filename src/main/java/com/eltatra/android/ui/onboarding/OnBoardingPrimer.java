/*
 * Builds one-time onboarding dialogs ("primers"), each a Primer that pairs a display routine with
 * a Toggle recording whether it should still appear. Callers check shouldShow() and then call
 * show(). The base show() runs doShow() and then disables the toggle, but the two tooltip-style
 * primers override show() so that only their dismiss button disables it. Toggles are backed either
 * by a boolean in a private SharedPreferences file or by a feature flag's per-user "new" state in
 * Config. Dialogs come from PrimerBuilder, which inflates a layout in its constructor through an
 * overridable createView hook and restyles buttons once the dialog is on screen. Each doShow logs
 * a remote dev event when the dialog opens and when a button is tapped.
 */
package com.eltatra.android.ui.onboarding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.AssignmentConfig;

public class OnBoardingPrimer {

    /**
     * Backed by an inverted preference toggle, so the primer shows while the key is unset or
     * false. Calling show() writes true, and the primer never shows again, whether or not the user
     * taps the button.
     */
    public static Primer createAssignmentPottyBreakPrimer(Context context) {
        return new Primer(new NegativePrefsToggle(context, "hasSeenODWPottyBreakOnboarding")) {
            @Override
            public void doShow() {
                // AlertDialog.Builder.show() calls the overridden create(), so the base onShow
                // sends a page view under the name "primer" once the dialog is visible.
                newDialogBuilder(context, R.layout.assignment_potty_break_onboarding, "primer")
                        .setPositiveButton(R.string.dismiss, (dialog, which) -> {
                            DevEvent devEvent = new DevEvent("Primer_View");
                            devEvent.addAttribute("primerAction", "On Demand potty break primer CTA tapped");
                            LogManager.Remote.logDevEvent(devEvent);
                            new AnalyticEvent(AnalyticEvent.Type.PrimerGetAssignment).send();

                        })
                        .show();

                // This runs right after the dialog is shown, not on a tap, so "showing" is logged
                // once per display even if the user cancels without tapping.
                DevEvent devEvent = new DevEvent("Primer_View");
                devEvent.addAttribute("primerAction", "On Demand potty break primer showing");
                LogManager.Remote.logDevEvent(devEvent);
            }
        };
    }

    /**
     * Shown only while the feature flag is both enabled and still marked new for the user, and
     * showing it clears the new marker. The optional promotion fills an extra row in the layout,
     * and the optional intent adds a booking button.
     */
    @SuppressWarnings("PMD.AccessorClassGeneration")
    public static Primer createAssignmentPrimer(final Context context, @NonNull Config config, @Nullable AssignmentConfig.Promotion promotion, @Nullable Intent launchOdwIntent) {
        return new Primer(new ConfigItemToggle(config, FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING)) {
            @Override
            public void doShow() {
                AlertDialog.Builder builder = newDialogBuilder(context, R.layout.assignment_walk_onboarding, "update-prompt")
                        .setNegativeButton(R.string.dismiss, (dialog, which) -> {
                            DevEvent devEvent = new DevEvent("Primer_View");
                            devEvent.addAttribute("primerAction", "QuickMatch primer dismissed");
                            LogManager.Remote.logDevEvent(devEvent);
                        });

                // With a null intent no positive button is added, so the dialog offers only
                // dismiss and cancel.
                if (launchOdwIntent != null) {
                    builder.setPositiveButton(R.string.book_a_walk, (dialog, which) -> {
                                DevEvent devEvent = new DevEvent("Primer_View");
                                devEvent.addAttribute("primerAction", "QuickMatch primer Book Walk CTA tapped");
                                LogManager.Remote.logDevEvent(devEvent);

                                // The intent is launched from the same context that hosts the
                                // dialog. The code does not dismiss the dialog itself after this
                                // call.
                                context.startActivity(launchOdwIntent);
                            }
                    );
                }

                builder.show();

                DevEvent devEvent = new DevEvent("Primer_View");
                devEvent.addAttribute("primerAction", "QuickMatch primer showing");
                LogManager.Remote.logDevEvent(devEvent);
            }

            // Replaces the builder factory so that the inflated layout can be adjusted before the
            // builder calls setView.
            @Override
            protected PrimerBuilder newDialogBuilder(Context context, int layoutId, String analyticsScreenName) {
                return new PrimerBuilder(context, layoutId, analyticsScreenName) {
                    @Override
                    protected View createView(Context context, int layoutId) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View view = inflater.inflate(layoutId, null);

                        // The layout must contain a view with id promo_code; a null promotion
                        // hides it with GONE so it takes no space.
                        View promoLineView = view.findViewById(R.id.promo_code);

                        if (promotion != null) {
                            promoLineView.setVisibility(View.VISIBLE);
                            ((TextView) promoLineView.findViewById(R.id.promo_code_title)).setText(promotion.text.onboardingLineTitle);
                            ((TextView) promoLineView.findViewById(R.id.promo_code_message)).setText(promotion.text.onboardingLineMessage);
                        } else {
                            promoLineView.setVisibility(View.GONE);
                        }

                        return view;
                    }
                };
            }
        };
    }

    /**
     * Builds through newDogBuddyDialogBuilder, so its onShow is DogBuddyPrimerBuilder's. That
     * onShow sends no page view and aligns the positive button to the end with a margin.
     */
    @SuppressWarnings("PMD.AccessorClassGeneration")
    public static Primer createComingFromDogBuddyPrimer(Context context) {
        return new Primer(new NegativePrefsToggle(context, "hasSeenComingFromDogBuddyTooltip")) {
            @Override
            public void doShow() {
                newDogBuddyDialogBuilder(context, R.layout.coming_from_dogbuddy_primer, "primer")
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            DevEvent devEvent = new DevEvent("Primer_View");
                            devEvent.addAttribute("primerAction", "Coming from Houndmate primer CTA tapped");
                            LogManager.Remote.logDevEvent(devEvent);
                        })
                        .show();

                DevEvent devEvent = new DevEvent("Primer_View");
                devEvent.addAttribute("primerAction", "Coming from Houndmate primer showing");
                LogManager.Remote.logDevEvent(devEvent);
            }
        };
    }

    /**
     * Shares the generic tooltip layout with the calendar primer and fills its image, title and
     * message in createView. Because show() is overridden, opening the dialog does not mark it
     * seen. Only the dismiss tap does, so cancelling or choosing "learn more" lets it appear again
     * next time.
     */
    @SuppressWarnings("PMD.AccessorClassGeneration")
    public static Primer createDogBuddyBookOnRoverPrimer(RoverActivity roverActivity) {
        return new Primer(new NegativePrefsToggle(roverActivity, "hasSeenDogbuddyBookOnRoverTooltip")) {
            @Override
            public void doShow() {
                newDialogBuilder(roverActivity, R.layout.dogbuddy_onboarding_tooltip, "primer")
                        .setPositiveButton(R.string.dismiss, (dialog, which) -> {
                            // Writes true to the preference key, which makes shouldShow() false
                            // from now on.
                            toggle.disable();
                            DevEvent devEvent = new DevEvent("Primer_View");
                            devEvent.addAttribute("primerAction", "Houndmate Book On Pawtrail tooltip tapped");
                            LogManager.Remote.logDevEvent(devEvent);
                            new AnalyticEvent(AnalyticEvent.Type.DogBuddyCalendarOnboardingTooltip).send();
                        })
                        .setNegativeButton(R.string.dogbuddy_tooltip_learn_more, (dialog, which) -> {
                            // The learn-more action leaves the toggle enabled, so the tooltip
                            // returns on a later visit.
                            roverActivity.getWebViewLauncher()
                                    .startExternalWebIntent("https://pawtrail.example/localized-redirect/how-to-book-with-a-sitter/");
                        })
                        .show();

                DevEvent devEvent = new DevEvent("Primer_View");
                devEvent.addAttribute("primerAction", "Houndmate book on Pawtrail primer showing");
                LogManager.Remote.logDevEvent(devEvent);
            }

            @Override
            protected PrimerBuilder newDialogBuilder(Context context, int layoutId, String aname) {
                return new PrimerBuilder(context, layoutId, aname) {
                    @Override
                    protected View createView(Context context, int layoutId) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View view = inflater.inflate(layoutId, null);

                        ImageView imageView = view.findViewById(R.id.image);
                        TextView titleTextView = view.findViewById(R.id.title);
                        TextView messageTextView = view.findViewById(R.id.message);

                        // The image and strings are set here rather than in the layout, because
                        // the same layout serves both tooltip primers.
                        imageView.setImageResource(R.drawable.dogbuddy_book_on_rover_tooltip);
                        titleTextView.setText(R.string.dogbuddy_book_on_rover_tooltip_title);
                        messageTextView.setText(R.string.dogbuddy_book_on_rover_tooltip_message);

                        return view;
                    }
                };
            }

            // Skips the base class's toggle.disable(), which leaves disabling to the dismiss
            // handler.
            @Override
            public void show() {
                doShow();
            }
        };
    }

    /**
     * Acts as a gate in front of the availability editor. Dismissing marks the tooltip seen and
     * then opens availabilityDialog, while learn-more opens a web page without opening the editor
     * or marking the tooltip seen.
     */
    @SuppressWarnings("PMD.AccessorClassGeneration")
    public static Primer createDogBuddyCalendarPrimer(final Context context, final AvailabilityDateRangeEditorDialog availabilityDialog,
                                                        WebViewLauncher webViewLauncher) {
        return new Primer(new NegativePrefsToggle(context, "hasSeenDogbuddyCalendarTooltip")) {
            @Override
            public void doShow() {
                newDialogBuilder(context, R.layout.dogbuddy_onboarding_tooltip, "primer")
                        .setPositiveButton(R.string.dismiss, (dialog, which) -> {
                            toggle.disable();
                            // The editor opens only from this button. Cancelling the primer by
                            // back press or an outside tap does not open it.
                            availabilityDialog.show();

                            DevEvent devEvent = new DevEvent("Primer_View");
                            devEvent.addAttribute("primerAction", "Houndmate Calendar tooltip tapped");
                            LogManager.Remote.logDevEvent(devEvent);
                            new AnalyticEvent(AnalyticEvent.Type.DogBuddyCalendarOnboardingTooltip).send();
                        })
                        .setNegativeButton(R.string.dogbuddy_tooltip_learn_more, (dialog, which) -> {
                            webViewLauncher
                                    .startExternalWebIntent("https://pawtrail.example/localized-redirect/change-availability-dog-capacity/");
                        })
                        .show();

                DevEvent devEvent = new DevEvent("Primer_View");
                devEvent.addAttribute("primerAction", "Houndmate Calendar tooltip showing");
                LogManager.Remote.logDevEvent(devEvent);
            }

            @Override
            protected PrimerBuilder newDialogBuilder(Context context, int layoutId, String aname) {
                return new PrimerBuilder(context, layoutId, aname) {
                    @Override
                    protected View createView(Context context, int layoutId) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View view = inflater.inflate(layoutId, null);

                        ImageView imageView = view.findViewById(R.id.image);
                        TextView titleTextView = view.findViewById(R.id.title);
                        TextView messageTextView = view.findViewById(R.id.message);

                        // The image and strings differ from the book primer, and the layout is the
                        // same.
                        imageView.setImageResource(R.drawable.dogbuddy_calendar_tooltip);
                        titleTextView.setText(R.string.dogbuddy_calendar_tooltip_title);
                        messageTextView.setText(R.string.dogbuddy_calendar_tooltip_message);

                        return view;
                    }
                };
            }

            // Same override as the book primer: showing alone does not mark the tooltip seen.
            @Override
            public void show() {
                doShow();
            }
        };
    }

    /**
     * Convenience overload that takes the web launcher from the activity and delegates to the
     * three-argument factory.
     */
    static public Primer createDogBuddyCalendarPrimer(final Context context, final AvailabilityDateRangeEditorDialog availabilityDialog,
                                                      RoverActivity roverActivity) {
        return createDogBuddyCalendarPrimer(context, availabilityDialog, roverActivity.getWebViewLauncher());
    }

    /**
     * The toggle is protected, so anonymous subclasses can disable it from button handlers instead
     * of relying on show().
     */
    public abstract static class Primer {
        protected final Toggle toggle;

        protected Primer(Toggle toggle) {
            this.toggle = toggle;
        }

        /**
         * show() does not check this itself, so a caller that skips shouldShow() can display a
         * primer that was already seen.
         */
        public boolean shouldShow() {
            return toggle.enabled();
        }

        /**
         * doShow only opens the dialog and returns, so the toggle is disabled as soon as the
         * dialog appears, not when it closes. If doShow throws, the toggle stays enabled.
         */
        public void show() {
            doShow();
            toggle.disable();
        }

        protected abstract void doShow();

        /**
         * Factories override this to return an anonymous PrimerBuilder whose createView customises
         * the inflated layout.
         */
        protected PrimerBuilder newDialogBuilder(Context context, @LayoutRes int layoutId, final String analyticsScreenName) {
            return new PrimerBuilder(context, layoutId, analyticsScreenName);
        }

        PrimerBuilder newDogBuddyDialogBuilder(Context context, @LayoutRes int layoutId, final String analyticsScreenName) {
            return new DogBuddyPrimerBuilder(context, layoutId, analyticsScreenName);
        }
    }

    /**
     * Maps a feature flag onto Toggle: enabled means the flag is on and still new for this user.
     */
    @SuppressWarnings("PMD.AccessorClassGeneration")
    private static class ConfigItemToggle implements Toggle {
        private final Config config;
        private final FeatureFlag featureFlag;

        ConfigItemToggle(Config config, FeatureFlag featureFlag) {
            this.config = config;
            this.featureFlag = featureFlag;
        }

        @Override
        public boolean enabled() {
            // Both must hold. For example, a flag that is enabled but already reset is false here,
            // and a new flag that is switched off is also false.
            return config.isNewFlagForUser(featureFlag) && config.isEnabled(featureFlag);
        }

        @Override
        public void disable() {
            // Clears only the per-user "new" marker. The flag stays enabled for the rest of the
            // app.
            config.resetNewFlagForUser(featureFlag);
        }
    }

    /**
     * Inverts PrefsToggle: the stored boolean means "already seen", so an absent or false key
     * reports enabled, and disable() stores true.
     */
    private static class NegativePrefsToggle extends PrefsToggle {
        NegativePrefsToggle(Context context, String key) {
            super(context, key);
        }

        @Override
        public boolean enabled() {
            return !super.enabled();
        }

        @Override
        public void disable() {
            // Goes through the protected overload because PrefsToggle.disable() would store false,
            // which in this inverted toggle would mean "show again".
            super.disable(true);
        }
    }

    /**
     * Stores one boolean per key in a single private preference file shared by all primers, so
     * each key must be unique.
     */
    private static class PrefsToggle implements Toggle {
        private final SharedPreferences prefs;
        private final String key;

        PrefsToggle(Context context, String key) {
            this.prefs = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
            this.key = key;
        }

        @Override
        public boolean enabled() {
            // A missing key reads as false, so a plain PrefsToggle starts disabled and
            // NegativePrefsToggle starts enabled.
            return prefs.getBoolean(key, false);
        }

        @Override
        public void disable() {
            disable(false);
        }

        protected void disable(boolean required) {
            // apply() updates the in-memory preferences immediately and writes to disk in the
            // background, so a following enabled() call already sees the new value.
            prefs.edit().putBoolean(key, required).apply();
        }
    }

    private interface Toggle {
        boolean enabled();

        void disable();
    }

    /**
     * Shared dialog builder: it inflates the content view during construction and, after the
     * dialog appears, sends analytics and restyles buttons through onShow.
     */
    public static class PrimerBuilder extends AlertDialog.Builder {
        private final String analyticsScreenName;

        /**
         * createView runs inside the superclass constructor, so overrides execute before any field
         * initialisers of their own subclass.
         */
        PrimerBuilder(@NonNull Context context, @LayoutRes int layoutId, final String analyticsScreenName) {
            super(context);
            this.analyticsScreenName = analyticsScreenName;
            View view = createView(context, layoutId);
            setView(view);
            // A cancelable dialog can close by back press or an outside tap without calling any
            // button listener.
            setCancelable(true);
        }

        @NonNull
        @Override
        public AlertDialog create() {
            // Builder.show() goes through create(), so every dialog built by this builder gets the
            // show listener below.
            final AlertDialog dialog = super.create();
            // This replaces any show listener set earlier on the dialog, and the work goes through
            // onShow so that subclasses can replace it.
            dialog.setOnShowListener(dialogInterface -> OnBoardingPrimer.PrimerBuilder.this.onShow(dialog));
            return dialog;
        }

        @SuppressWarnings("SameParameterValue")
        private AlertDialog.Builder setNeutralButton(final FeatureFlag configItem, @StringRes int textId, final DialogInterface.OnClickListener listener) {
            if (configItem.isEnabled(getContext())) {
                return super.setNeutralButton(textId, listener);
            } else {
                return this;
            }
        }

        protected View createView(Context context, int layoutId) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(layoutId, null);
            return view;
        }

        /**
         * Sends a page view tagged "on-demand", tints the neutral button (android.R.id.button3)
         * with a gray selector, and gives the positive button weight 1 so it fills the spare width
         * of the button row.
         */
        protected void onShow(AlertDialog dialog) {
            AnalyticEvent.sendPageView(analyticsScreenName, "on-demand");
            Button neutral = dialog.findViewById(android.R.id.button3);
            neutral.setTextColor(ResourcesCompat.getColorStateList(dialog.getContext().getResources(),
                    R.color.gray_4_enabled_selector,
                    null));
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positive.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                // Weight 1 with WRAP_CONTENT width lets the positive button take the leftover
                // space in a LinearLayout bar. Other parent types are left unchanged.
                positive.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /**
     * Builder for the coming-from primer. It replaces onShow entirely without calling super, so no
     * page view is sent and the neutral button keeps its default colour.
     */
    public static class DogBuddyPrimerBuilder extends PrimerBuilder {
        DogBuddyPrimerBuilder(@NonNull Context context, @LayoutRes int layoutId, String analyticsScreenName) {
            super(context, layoutId, analyticsScreenName);
        }

        @Override
        protected void onShow(AlertDialog dialog) {
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positive.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) positive.getLayoutParams();
                // getDimension returns pixels as a float, and the cast truncates it; for example,
                // 12.75 px becomes a 12 px end margin.
                marginLayoutParams.setMarginEnd((int) getContext().getResources().getDimension(R.dimen.dogbuddy_primer_margin_end));
                positive.setLayoutParams(marginLayoutParams);
                // End alignment, together with the end margin, places the button text against the
                // trailing edge instead of centring it.
                positive.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            }
        }
    }
}

/*
 * Screen that asks for a postal code and then sends the user onward. onCreate picks a layout based
 * on the branding experiment, binds the views and wires up the input. For logged-out users it also
 * builds a LocationSelectionDialog, whose background autocomplete reports a Location into
 * loggedOutLocation. Each text edit revalidates the code against the country configuration and
 * clears loggedOutLocation. startUpdateZipcode then takes one of four paths: save the home zip,
 * open service selection, open onboarding, or ask the dialog to resolve the text. onActivityResult
 * resets the logged-out search state when those child screens return.
 */
package com.eltatra.android.ui.serviceselection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.eltatra.android.ActivityRequestCodes;
import com.eltatra.android.Constants;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.logging.SearchFunnelLogger;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.search.parameters.Parameters;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Self;
import com.eltatra.utils.Task_RXKt;

import java.util.HashMap;

import javax.inject.Inject;

public class AskForZipActivity extends BaseRoverActivity {


    @Inject
    AskForZipPresenter presenter;
    @Inject
    RoverData roverData;
    @Inject
    SearchRepository searchRepository;
    @Inject
    LocationAutoCompleteFilter locationFilter;
    @Inject
    Config config;
    @Inject
    RoverSchedulers roverSchedulers;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.btn_continue)
    Button btnContinue;
    @Bind(R.id.scrolling_content)
    NestedScrollView scroll;
    @Bind(R.id.zip_code_question)
    TextView zipCodeQuestion;
    @Bind(R.id.logout_zip_code_validation)
    TextView zipCodeValidation;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created only for logged-out users, in setupLoggedOutUi. The last branch of
     * startUpdateZipcode uses it to resolve the typed text.
     */
    @VisibleForTesting
    LocationSelectionDialog locationSelectionDialog;
    /**
     * Location resolved from the text by the dialog's background autocomplete. It is reset to null
     * on every text change and when the country is unsupported. Whether it is set steers
     * startUpdateZipcode toward service selection or onboarding.
     */
    @VisibleForTesting
    Location loggedOutLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no experiment client is present, the default layout is used. Only the exact result
        // "variant" selects the v2 layout.
        if (experimentClient != null && "variant".equals(experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING))) {
            setContentView(R.layout.activity_ask_for_zip_v2);
        } else {
            setContentView(R.layout.activity_ask_for_zip);
        }
        // Binding must come after setContentView so the required lookups find their ids in the
        // chosen layout. Both layouts therefore need all six ids.
        ButterKnife.bind(this);
        setupUi();

        if (!roverData.isLoggedIn()) {
            setupLoggedOutUi();
        }
    }


    /**
     * By default, have the cursor be at the end of the text
     */
    private void setupUi() {

        PersonSummaryWithPrivateData self = roverData.getSelf();
        // The stored home zip is prefilled only when every link in the chain is non-null and the
        // zip is non-empty.
        if (self != null && self.private_data != null && self.private_data.home != null && !Strings.isNullOrEmpty(self.private_data.home.zip)) {
            editText.setText(self.private_data.home.zip);
        }
        editText.setSelection(editText.getText().length());

        btnContinue.setOnClickListener(v -> {
            String zipCode = editText.getText().toString();

            // Either state of the button allows continuing
            if (btnContinue.isActivated() || btnContinue.isEnabled()) {
                // updateButton always sets activated and enabled to the same value, so a click
                // normally proceeds only for a code that some country configuration recognises.
                // onActivityResult can re-enable the button on its own.
                startUpdateZipcode(zipCode);
                SearchFunnelLogger.zipCodeChosen(zipCode);
                // A fresh map is built per click. It carries the event description and the raw
                // entered code to the remote log.
                HashMap<String, String> logHashMap = new HashMap<>();
                logHashMap.put("eventDescription", "btnContinue with zipcode");
                logHashMap.put("zipcode", zipCode);
                LogManager.Remote.send("ask_for_zip", logHashMap);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButton();

                // Clearing the location here means a location resolved for earlier text cannot be
                // reused once the text changes. The dialog must report again.
                loggedOutLocation = null;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keep the scroll view at the bottom whenever the layout changes, e.g. when the keyboard appears
        editText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                scroll.fullScroll(View.FOCUS_DOWN);
        });
    }

    private void setupLoggedOutUi() {
        // The toolbar becomes the action bar only for logged-out users. They get an up arrow with
        // no title, which onOptionsItemSelected treats as back.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        zipCodeQuestion.setText(R.string.where_looking_pet_care);
        locationSelectionDialog = new LocationSelectionDialog();
        locationSelectionDialog.locationFilter = locationFilter;
        locationSelectionDialog.roverSchedulers = roverSchedulers;
        // The filter and schedulers are assigned directly before
        // initBackgroundLocationAutocomplete is called. Results come back through
        // onBackgroundLocationSelected.
        locationSelectionDialog.initBackgroundLocationAutocomplete(this, location -> onBackgroundLocationSelected(location));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Revalidating on resume keeps the button state in line with the current text, including a
        // zip prefilled during onCreate.
        updateButton();
    }

    private void onBackgroundLocationSelected(@Nullable Location location) {
        loggedOutLocation = location;

        // A result counts only when a location arrived and the trimmed text is non-empty. For
        // example, a null location, or text made only of spaces, shows the not-found message.
        boolean supportedLocation = location != null && !editText.getText().toString().trim().isEmpty();

        zipCodeValidation.setText(R.string.zip_code_not_found);
        zipCodeValidation.setVisibility(supportedLocation ? View.GONE : View.VISIBLE);

        if (supportedLocation) {
            // For a supported country, the same routing as a button press starts, using the
            // trimmed text. Because loggedOutLocation is already set, a logged-out user goes to
            // service selection or onboarding.
            if (config.getCountryConfig().isCountrySupported(location.countryCode)) {
                startUpdateZipcode(editText.getText().toString().trim());
            } else {
                // Country not supported, so don't allow user to continue
                loggedOutLocation = null;
                zipCodeValidation.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateButton() {
        // A code is valid when the country configuration maps it to a country. A code that no
        // configuration recognises yields null and disables the button. The not-found message is
        // hidden on every edit.
        boolean valid = config.getCountryConfig().getCountryConfigurationFromPostalCode(editText.getText()) != null;
        btnContinue.setActivated(valid);
        btnContinue.setEnabled(valid);
        zipCodeValidation.setVisibility(View.GONE);
    }

    public static boolean needsLoggedOutZipCode(Parameters searchParameters, Config config) {
        // True when any link is null or Strings.isNullOrEmpty returns true for the zip.
        return config == null || searchParameters == null || searchParameters.location == null || Strings.isNullOrEmpty(searchParameters.location.zip);
    }

    /**
     * When the ASK_FOR_ZIP_NEXT_TIME flag is on, the method writes false to the flag's override
     * and returns true. Calling this method therefore has a side effect and should not be done
     * just to check the answer.
     */
    public static boolean needToAskForZip(Self self, Config config) {
        if(config != null && config.isEnabled(FeatureFlag.ASK_FOR_ZIP_NEXT_TIME)) {
            config.overrides().set(FeatureFlag.ASK_FOR_ZIP_NEXT_TIME, false);
            return true;
        }
        // Otherwise the method asks whenever the profile chain is incomplete or the zip is not
        // marked as user-provided. A null zip_is_user_provided counts as not provided.
        return self == null || self.private_data == null || self.private_data.home == null || self.private_data.home.zip_is_user_provided == null || !self.private_data.home.zip_is_user_provided;
    }

    public void startUpdateZipcode(@NonNull String zipcode) {
        // The keyboard is hidden first, using the focused view's window token. With nothing
        // focused, this step is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Computed once, before branching, from the preferences and loggedOutLocation.
        boolean showOnBoarding = shouldShowOnBoarding();

        // Order matters. Login comes first, then a resolved location when onboarding is not due,
        // then onboarding. shouldShowOnBoarding already requires a location, so the final branch
        // covers only the case where no location has been resolved.
        if (roverData.isLoggedIn()) {
            updateZipCode(zipcode);
            HashMap<String, String> logHashMap = new HashMap<>();
            logHashMap.put("eventDescription", "updateZipCode");
            LogManager.Remote.send("ask_for_zip", logHashMap);
        } else if (loggedOutLocation != null && !showOnBoarding) {
            searchRepository.initLoggedOutExperience(loggedOutLocation);
            startLoggedOutServiceSelection();
            HashMap<String, String> logHashMap = new HashMap<>();
            logHashMap.put("eventDescription", "startLoggedOutServiceSelection");
            LogManager.Remote.send("ask_for_zip", logHashMap);
        } else if (showOnBoarding) {
            // loggedOutLocation is non-null here because shouldShowOnBoarding required it.
            searchRepository.initLoggedOutExperience(loggedOutLocation);
            startOnBoarding();
            HashMap<String, String> logHashMap = new HashMap<>();
            logHashMap.put("eventDescription", "showOnBoarding");
            LogManager.Remote.send("ask_for_zip", logHashMap);
        } else {
            // Passes the untrimmed text. The result arrives later in onBackgroundLocationSelected,
            // which may call this method again.
            locationSelectionDialog.updateConstraint(editText.getText().toString());
            HashMap<String, String> logHashMap = new HashMap<>();
            logHashMap.put("eventDescription", "updateConstraint");
            LogManager.Remote.send("ask_for_zip", logHashMap);
        }
    }

    private boolean shouldShowOnBoarding() {
        // Onboarding is due only when neither the normal nor the test preferences file has the
        // hasPreviousLaunch flag, and a location has been resolved.
        boolean hasLaunched = getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).getBoolean("hasPreviousLaunch", false);
        boolean hasRoverTestPrefsLaunched = getSharedPreferences("rovertestpreferences", Context.MODE_PRIVATE).getBoolean("hasPreviousLaunch", false);
        return !hasLaunched && !hasRoverTestPrefsLaunched && loggedOutLocation != null;
    }

    private void startOnBoarding() {
        // Uses the same experiment check as onCreate, choosing the v2 onboarding layouts for the
        // variant.
        boolean shouldShowBrandingV2 = experimentClient != null && "variant".equals(experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING));
        int onboard1ResId = shouldShowBrandingV2 ? R.layout.onboard_app_1_v2 : R.layout.onboard_app_1;
        int onboard2ResId = shouldShowBrandingV2 ? R.layout.onboard_app_2_v2 : R.layout.onboard_app_2;
        int onboard3ResId = shouldShowBrandingV2 ? R.layout.onboard_app_3_v2 : R.layout.onboard_app_3;
        int onboard4ResId = shouldShowBrandingV2 ? R.layout.onboard_app_4_v2 : R.layout.onboard_app_4;

        Intent intent = OnboardingActivity.create(this,
            onboard1ResId,
            onboard2ResId,
            onboard3ResId,
            onboard4ResId);
        // Passes the same key that shouldShowOnBoarding checks.
        OnboardingActivity.setUnderstoodPref(intent, "hasPreviousLaunch");
        OnboardingActivity.setAnalytics(intent, "onboarding-%s", "unauthenticated");

        // Must match the request code checked in onActivityResult.
        startActivityForResult(intent, Constants.REQUEST_MAIN_ONBOARDING);
    }

    private void startLoggedOutServiceSelection() {
        Intent intent = new Intent(this, ServiceSelectorActivity.class);
        // This request code is matched in onActivityResult, which clears the logged-out experience
        // when the screen returns.
        startActivityForResult(intent, ActivityRequestCodes.REQUEST_SERVICE_SELECTION.code());
    }

    private void updateZipCode(@NonNull String zipcode) {
        // Without a loaded profile, nothing happens: no dialog, no save, no navigation.
        if (roverData.getSelf() != null) {
            // The presenter's update is converted to a Bolts task on the background executor. The
            // continuation, the progress dialog and the error handling can then attach to it.
            Task updateZipTask =
                    Task_RXKt.toAsyncTask(presenter.updateHomeZipCode(zipcode), Task.BACKGROUND_EXECUTOR);

            updateZipTask.continueWith(task -> {
                if (!isDestroyed()) {
                    btnContinue.setEnabled(true);
                }
                if (!task.isFaulted()) {
                    Uri uri = getIntent().getData();
                    if (uri == null) {
                        uri = Uri.parse("rover://search");
                    }
                    deepLinkLauncher.launch(AskForZipActivity.this, uri);
                    finish();
                }
                return null;
            }, RoverExecutors.UI_THREAD_EXECUTOR());

            // Shows a progress dialog tied to the task and routes failures to the common error
            // handling. A faulted task only re-enables the button in the continuation above.
            AsyncTaskWithDialog.fromTask(AskForZipActivity.this, updateZipTask);
            ClientHelper.commonErrorResponse(AskForZipActivity.this, updateZipTask);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from onboarding continues to service selection. Cancel clears the logged-out
        // search state and re-enables the button. Any other result code does nothing.
        if (requestCode == Constants.REQUEST_MAIN_ONBOARDING) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    startLoggedOutServiceSelection();
                    break;
                case Activity.RESULT_CANCELED:
                    searchRepository.clearLoggedOutExperience();
                    btnContinue.setEnabled(true);
                    break;
            }

        } else if (requestCode == ActivityRequestCodes.REQUEST_SERVICE_SELECTION.code()) {
            // Any return from service selection, whatever its result, clears the logged-out search
            // state and re-enables the button.
            searchRepository.clearLoggedOutExperience();
            btnContinue.setEnabled(true);
        }

    }

    @Override
    protected void updateAnalyticsValues() {
        setScreenName("zip-popup");
        setPageCategory("on-demand");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled. Other items return false without calling super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
}

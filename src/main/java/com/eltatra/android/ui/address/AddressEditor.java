/*
 * A form view for a postal address. It inflates its layout, binds the inputs and gets injected,
 * then picks a postal code pattern and decides whether to show the state field from the country
 * settings tied to the current key. Every edit runs the shared text watcher, which re-checks the
 * form quietly and tells the listener the form changed. isFormComplete is the one check used both
 * for those quiet rechecks and for showing errors. setAddress fills the fields and getAddress
 * reads them back into a new Address.
 */
package com.eltatra.android.ui.address;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Presents a form for editing address
 */
public class AddressEditor extends FrameLayout implements ValidationForm {
    @Bind(R.id.address_line_1_input_layout)
    TextInputLayout addressLine1Layout;
    @Bind(R.id.address_line_1_input)
    TextInputEditText addressLine1;
    @Bind(R.id.address_line_2_input)
    TextInputEditText addressLine2;
    @Bind(R.id.city_input_layout)
    TextInputLayout cityLayout;
    @Bind(R.id.city_input)
    TextInputEditText cityText;
    @Bind(R.id.state_input_layout)
    TextInputLayout stateLayout;
    @Bind(R.id.state_input)
    TextInputEditText stateText;
    @Bind(R.id.zip_code_input_layout)
    TextInputLayout zipLayout;
    @Bind(R.id.zip_code_input)
    TextInputEditText postalText;

    @Inject
    Config config;
    @Inject
    Provider<ApiKey> apiKey;

    /**
     * Stays null when no key is available at init. While it is null the state field stays shown
     * and any postal code text passes the pattern check.
     */
    @Nullable
    private CountryConfiguration countryConfig;

    @Nullable
    private ValidationFormListener listener;

    private Pattern postalPattern;

    public AddressEditor(Context context) {
        super(context);
        init();
    }

    public AddressEditor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddressEditor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean isFormComplete(boolean showValidations, List<View> invalidViews) {
        boolean completeForm = true;

        if (addressLine1.getText().toString().isEmpty()) {
            completeForm = false;
            if (showValidations) {
                addressLine1Layout.setError(getResources().getString(R.string.required));
                addressLine1Layout.setErrorEnabled(true);
                invalidViews.add(addressLine1Layout);
            }
        } else {
            addressLine1Layout.setErrorEnabled(false);
        }

        // The bitwise & runs every validator even after one fails, so each invalid field gets its
        // error at once. Minimum lengths are 1 for city, 2 for state and 5 for postal code, and a
        // hidden state field always passes.
        completeForm = completeForm & validateText(cityLayout, cityText, 1, showValidations, invalidViews) &
            validateText(stateLayout, stateText, 2, showValidations, invalidViews) &
            validateText(zipLayout, postalText, 5, showValidations, invalidViews);

        // The postal code gets both a length and a pattern check. The pattern is checked only once
        // the length check passes, so the length error stays shown.
        completeForm = completeForm & (postalText.getText().length() < 5 || validatePattern(zipLayout, postalText, postalPattern, showValidations, invalidViews));

        // For example, a postal code of "1234" fails the length check and the pattern is never
        // run. "12345" under the any-text pattern passes both checks.
        return completeForm;
    }

    public void setAddress(Address address) {
        // Returns without change for a null address or while the fields are still unbound.
        if(address == null || addressLine1 == null) {
            return;
        }
        addressLine1.setText(address.address_line1);
        addressLine1.setSelection(addressLine1.getText().length());
        addressLine2.setText(address.address_line2);
        cityText.setText(address.city);
        stateText.setText(address.state);
        postalText.setText(address.zip);
    }

    private void init() {
        // Order matters: the layout must be inflated before binding can find its views, and
        // injection must run before apiKey and config are read. textWatcher is already set at this
        // point because field initializers run before the constructor body.
        inflate(getContext(), R.layout.address_form, this);
        ButterKnife.bind(this);
        RoverApplication.component(getContext()).inject(this);

        if (apiKey.get() != null) {
            countryConfig = config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey.get());
        }

        addressLine1.addTextChangedListener(this.textWatcher);
        addressLine2.addTextChangedListener(this.textWatcher);
        cityText.addTextChangedListener(this.textWatcher);
        stateText.addTextChangedListener(this.textWatcher);
        postalText.addTextChangedListener(this.textWatcher);

        // Hiding the state field also makes validateText skip it. The country regex is used only
        // in this branch. With no country settings, or when the state is required, the pattern
        // matches any text.
        if (countryConfig != null && !countryConfig.isStateRequired()) {
            stateLayout.setVisibility(GONE);
            postalPattern = Pattern.compile(countryConfig.getPostalCodeRegex());
        }
        else{
            postalPattern = Pattern.compile(".*");
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            formChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Runs a quiet check and drops its result. Its effect is to clear the error on each field that
     * now passes, and passing null for the list is allowed in quiet mode.
     */
    private void formChanged() {
        isFormComplete(false, null);

        if (listener != null) {
            listener.onFormStateChanged();
        }
    }

    public Address getAddress() {
        // Reads every field into a new Address, including the state text even while that field is
        // hidden.
        Address address = new Address();
        address.address_line1 = this.addressLine1.getText().toString();
        address.address_line2 = this.addressLine2.getText().toString();
        address.city = this.cityText.getText().toString();
        address.state = this.stateText.getText().toString();
        address.zip = this.postalText.getText().toString();

        return address;
    }

    public void setFormValidationListener(ValidationFormListener formValidationListener) {
        this.listener = formValidationListener;
    }

    private boolean validateText(TextInputLayout inputLayout, TextInputEditText inputField, int minLength, boolean showValidations, List<View> invalidViews) {
        // A hidden field counts as valid, so a country that hides it never blocks the form.
        if(inputLayout.getVisibility() == GONE){
            return true;
        }
        if (inputField.getText().toString().length() < minLength) {
            if (showValidations) {
                inputLayout.setError(getResources().getString(R.string.required));
                inputLayout.setErrorEnabled(true);
                invalidViews.add(inputLayout);
            }

            return false;
        } else {
            // The error is cleared whether or not validations are shown, so fixing a field removes
            // its message while the user types.
            inputLayout.setErrorEnabled(false);
            return true;
        }
    }

    private boolean validatePattern(TextInputLayout inputLayout, TextInputEditText inputField, Pattern pattern, boolean showValidations, List<View> invalidViews) {
        // Input is upper-cased with the device locale before matching, so the pattern is tested
        // against upper-case text. Null text counts as a match.
        String value = inputField.getText() != null ? inputField.getText().toString().toUpperCase(Locale.getDefault()) : null;

        if (value == null || pattern.matcher(value).matches()) {
            inputLayout.setErrorEnabled(false);
            return true;
        } else {
            if (showValidations) {
                inputLayout.setError(getResources().getString(R.string.invalid_zip));
                inputLayout.setErrorEnabled(true);
                invalidViews.add(inputLayout);
            }

            return false;
        }
    }
}

/*
 * A numeric text field that turns its text into a PriceObject and reports every edit to an
 * optional listener. The currency code starts as the default locale's and is replaced by setPrice.
 * getPrice parses the current text as an integer, stripping minus signs unless negatives are
 * allowed, and pairs the result with that code. init, run from every constructor, sets the number
 * keyboard, an 8-character limit and the change watcher.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.eltatra.api.models.Price;
import com.eltatra.api.models.PriceObject;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

/**
 * A PriceEditText provides a generic line edittext specifically for prices.
 */
public class PriceEditText extends LineEditText {
    private boolean allowNegative;
    private OnPriceChangeListener listener;
    /**
     * This is the ISO for the price input.  It defaults to the current device's currency and is replaced
     * by the currency of any price set on the view.
     */
    private String iso;

    public PriceEditText(Context context) {
        super(context);
        iso = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        iso = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        iso = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        init();
    }

    /**
     * This uses the default locale's integer format, which stops before a fraction. For example,
     * "12.50" gives 12. Empty or unparsable text returns 0.
     */
    private float extractPrice(String price) {
        String priceDigits = price;
        if (!allowNegative) {
            // With negatives disallowed, "-5" is read as 5 rather than rejected.
            priceDigits = priceDigits.replace("-", "");
        }

        NumberFormat format = NumberFormat.getIntegerInstance();
        try {
            Number number = format.parse(priceDigits);
            return number.floatValue();
        } catch (ParseException e) {
            return 0f;
        }
    }

    private void init() {
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set earlier, such as from XML, leaving only the
        // 8-character cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        addTextChangedListener(new PriceChangedWatcher());
    }

    public PriceObject getPrice() {
        return new PriceObject(new Price(extractPrice(getText().toString())), iso);
    }

    /**
     * Switches the keyboard between plain and signed numbers; setRawInputType changes the keyboard
     * without changing how the text is displayed.
     */
    public void setAllowNegative(boolean allowNegative) {
        this.allowNegative = allowNegative;
        if (allowNegative) {
            setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setOnPriceChanged(OnPriceChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The text is written only when it differs from the price's integer value. This leaves the
     * cursor alone and fires no change event when that value is already shown. Otherwise the
     * cursor moves to the end.
     */
    public void setPrice(PriceObject price) {
        iso = price.getCurrencyIso();
        String priceValue = String.valueOf(price.getAmount().getIntegerValue());
        if (!getText().toString().equals(priceValue)) {
            setText(priceValue);
            setSelection(priceValue.length());
        }
    }

    public interface OnPriceChangeListener {
        void onPriceChanged(PriceEditText view);
    }

    private class PriceChangedWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher detaches itself while the listener runs, so a listener that edits the
            // text, for example through setPrice, does not re-enter it. It is re-added afterwards.
            PriceEditText.this.removeTextChangedListener(this);
            if (listener != null) listener.onPriceChanged(PriceEditText.this);
            PriceEditText.this.addTextChangedListener(this);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}

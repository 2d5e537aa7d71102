/*
 * Lets the user pick a price range with a two-thumb seek bar and shows both ends as formatted
 * currency labels. Prices are stored divided by incrementFactor so the bar moves in steps. The
 * bar's integer values are these scaled amounts, while the labels and the listener get them
 * multiplied back up. Views are bound in onFinishInflate, so range calls must come after
 * inflation. Saved state keeps the scaled values with the factor, and restoring scales them up and
 * runs setRange again.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.utils.RoverCurrencyUtils;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.PriceObject;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;

/**
 * Shows (and potentially edits) a price range by letting the user drag the left and right slider separators
 */
public class PriceRangeView extends LinearLayout implements RangeSeekBar.OnRangeSeekBarChangeListener<Integer> {

    @Bind(R.id.minPrice)
    TextView minLabel;

    @Bind(R.id.maxPrice)
    TextView maxLabel;

    @Bind(R.id.price_range)
    RangeSeekBar<Integer> ranger;

    /**
     * Both fields are scaled by incrementFactor. onRangeSeekBarValuesChanged overwrites their
     * amounts as the thumbs move, so getMin and getMax return the scaled selected values.
     */
    private PriceObject min;
    private PriceObject max;
    /**
     * Divisor for the stored prices, starting at 1; only updateRange with a positive factor and
     * state restore change it.
     */
    private int incrementFactor = 1;
    private OnRangeChangedListener listener;

    public PriceRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PriceRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceRangeView(Context context) {
        super(context);
    }

    /**
     * A null bound falls back to Price.MIN_PRICE or MAX_PRICE in the app currency, unscaled.
     * Otherwise each bound is divided by incrementFactor: a max of 500 with factor 5 becomes 100,
     * so the bar tops out at 100 and each step means 5.
     */
    private void setRange(PriceObject min, PriceObject max) {
        this.min = (min != null) ? new PriceObject(min.getFloatValue() / incrementFactor, min.getCurrencyIso()) : new PriceObject(Price.MIN_PRICE, RoverCurrencyUtils.getCurrencyIso());
        this.max = (max != null) ? new PriceObject(max.getFloatValue() / incrementFactor, max.getCurrencyIso()) : new PriceObject(Price.MAX_PRICE, RoverCurrencyUtils.getCurrencyIso());
        ranger.setRangeValues(this.min.getIntegerValue(), this.max.getIntegerValue());
        // Selects the full range, which also fills both labels.
        setSelectedRange(this.min, this.max);
    }

    public PriceObject getMax() {
        return max;
    }

    public PriceObject getMin() {
        return min;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Makes the bar report every drag step, not only the release.
        ranger.setNotifyWhileDragging(true);
        ranger.setOnRangeSeekBarChangeListener(this);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the Bundle built by onSaveInstanceState.
        Bundle b = (Bundle) state;
        Parcelable superState = b.getParcelable("super");
        super.onRestoreInstanceState(superState);
        PriceObject min = (PriceObject) b.getSerializable("min");
        PriceObject max = (PriceObject) b.getSerializable("max");
        this.incrementFactor = b.getInt("factor");
        // The factor is read first because setRange divides by it. Saved values are already
        // scaled, so they are multiplied back before setRange divides them again: a saved 100 with
        // factor 5 becomes 500, then 100 again.
        setRange(min != null ? new PriceObject(min.getFloatValue() * incrementFactor, min.getCurrencyIso()) : null,
                max != null ? new PriceObject(max.getFloatValue() * incrementFactor, max.getCurrencyIso()) : null);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The keys super, min, max and factor must match those read in onRestoreInstanceState.
        Bundle b = new Bundle();
        b.putParcelable("super", super.onSaveInstanceState());
        b.putSerializable("min", min);
        b.putSerializable("max", max);
        b.putInt("factor", incrementFactor);
        return b;
    }

    public void setDefaultRange() {
        setRange(null, null);
    }

    void setMaxLabel(String maxText) {
        maxLabel.setText(maxText);
    }

    void setMinLabel(String minText) {
        minLabel.setText(minText);
    }

    public PriceRangeView setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Expects scaled prices, since the bar takes their integer values and the labels show them
     * multiplied by incrementFactor. The labels use the currency of the stored min and max, so
     * setRange must have run first.
     */
    public void setSelectedRange(PriceObject min, PriceObject max) {
        ranger.setSelectedMinValue(min.getIntegerValue());
        PriceObject displayMin = new PriceObject(min.getFloatValue() * incrementFactor, this.min.getCurrencyIso());
        setMinLabel(RoverCurrencyUtils.formatCurrency(displayMin));

        ranger.setSelectedMaxValue(max.getIntegerValue());
        PriceObject displayMax = new PriceObject(max.getFloatValue() * incrementFactor, this.max.getCurrencyIso());
        setMaxLabel(RoverCurrencyUtils.formatCurrency(displayMax));
    }

    /**
     * Passing 1 resets incrementFactor to 1, so these bounds are used unscaled.
     */
    public void updateRange(@NonNull PriceObject minPrice, @NonNull PriceObject maxPrice) {
        updateRange(minPrice, maxPrice, 1);
    }

    /**
     * This changes the stored min and max in place, then reports scaled-up copies. A thumb at 20
     * with factor 5 shows and reports 100.
     */
    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
        min.setAmount(new Price(minValue));
        max.setAmount(new Price(maxValue));
        PriceObject minPrice = new PriceObject(min.getFloatValue() * incrementFactor, min.getCurrencyIso());
        PriceObject maxPrice = new PriceObject(max.getFloatValue() * incrementFactor, max.getCurrencyIso());
        setMinLabel(RoverCurrencyUtils.formatCurrency(minPrice));
        setMaxLabel(RoverCurrencyUtils.formatCurrency(maxPrice));
        if (listener != null) listener.rangeChanged(minPrice, maxPrice);
    }

    public void updateRange(@NonNull PriceObject minPrice, @NonNull PriceObject maxPrice, int multiplicationFactor) {
        // A zero or negative factor keeps the previous one rather than dividing by it in setRange.
        if (multiplicationFactor > 0) {
            this.incrementFactor = multiplicationFactor;
        }
        setRange(minPrice, maxPrice);
    }

    /**
     * Callback for when the user drags a range slider
     */
    public interface OnRangeChangedListener {
        /**
         * Both prices arrive already multiplied by incrementFactor.
         */
        void rangeChanged(PriceObject min, PriceObject max);
    }
}

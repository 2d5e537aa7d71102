/*
 * Pairs a Price with an ISO 4217 currency code and renders it through the shared formats in Price,
 * setting that currency on them first. Arithmetic delegates to the wrapped Price and returns bare
 * Price values without the currency. Equality compares amounts only, so 5 USD equals 5 EUR. The
 * nested JsonAdapter maps to an object holding amount, written as a string, and currency_iso.
 */
package com.eltatra.api.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Currency;

public class PriceObject implements Model {
    
    protected Price amount;
    protected String currency_iso;
    
    public PriceObject(float amount, String isoCurrency) {
        this(new Price(amount), isoCurrency);
    }

    public PriceObject(Price rawPrice, String isoCurrency) {
        this.amount = rawPrice;
        this.currency_iso = isoCurrency;
    }

    /**
     * Currency.getInstance throws for a null or unknown code. The currency is set on the shared
     * format passed in, so the change stays on Price's static instance for later callers. Example:
     * 12 formats as 12.00 and is cut to 12, while INTEGER_FORMAT output has no separator and
     * passes unchanged.
     */
    private String formatCurrency(DecimalFormat format) {
        Currency currency = Currency.getInstance(currency_iso);
        format.setCurrency(currency);
        String str = format.format(amount.getFloatValue());
        //strip off the decimal separator and "00" if the string ends with them
        if (str.endsWith(format.getDecimalFormatSymbols().getDecimalSeparator() + "00")) {
            return str.substring(0, str.length()-3);
        }
        return str;
    }

    public Price add(Price price) {
        return amount.add(price);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PriceObject)) {
            return false;
        }
        PriceObject priceObj = (PriceObject) obj;
        return this.amount.subtract(priceObj.amount).isZero();
    }

    public Price getAmount() {
        return amount;
    }

    public String getCurrencyIso() {
        return currency_iso;
    }

    public float getFloatValue() {
        return amount.getFloatValue();
    }

    public int getIntegerValue() {
        return amount.getIntegerValue();
    }

    public int hashCode() {
        return 0;
    }

    public boolean isZero() {
        return amount.isZero();
    }

    /**
     * The only mutator. Unlike Price.value, amount is not final, and clone returns this, so a
     * change here shows wherever the object is held.
     */
    public void setAmount(Price amount) {
        this.amount = amount;
    }

    public Price subtract(Price price) {
        return amount.subtract(price);
    }

    public String toDecimalString() {
        return formatCurrency(Price.DECIMAL_FORMAT);
    }

    public String toIntegerString() {
        return formatCurrency(Price.INTEGER_FORMAT);
    }

    public String toString() {
        return formatCurrency(Price.DECIMAL_FORMAT);
    }
    
	public PriceObject toZero() {
		// Keeps the currency code and sets the amount to 0.
		return new PriceObject(0, getCurrencyIso());
	}

    protected Object clone() throws CloneNotSupportedException {
        return this;
    }

    public static class JsonAdapter implements JsonSerializer<PriceObject>, JsonDeserializer<PriceObject> {
        public PriceObject deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // Throws if the element is not an object or if either key is missing. The amount may
            // be a number or a numeric string, so the string that serialize writes reads back.
            JsonObject obj = json.getAsJsonObject();
            String iso = obj.get("currency_iso").getAsString();
            float price = obj.get("amount").getAsFloat();
            return new PriceObject(new Price(price), iso);
        }
    
        public JsonElement serialize(PriceObject src, Type typeOfSrc, JsonSerializationContext context) {
            if(src == null) {
                return context.serialize(null);
            }
            JsonObject obj = new JsonObject();
            obj.add("amount", context.serialize(Double.toString(src.amount.getFloatValue())));
            obj.add("currency_iso", context.serialize(src.currency_iso));
            return obj;
        }
    }
}

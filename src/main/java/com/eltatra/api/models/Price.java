/*
 * Immutable float money amount whose arithmetic returns new instances, whose equality allows a
 * 0.01 tolerance, and whose text output goes through two shared static DecimalFormat instances
 * that PriceObject also reads and reconfigures. The nested JsonAdapter reads a JSON primitive,
 * accepting a comma as the decimal separator, and writes the amount back as a string.
 */
package com.eltatra.api.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;

@Deprecated
public class Price implements Model {
    public static final Price ZERO = new Price(0f);

    public static final Price MIN_PRICE = new Price(0f);
    public static final Price MAX_PRICE = new Price(150f);
    
    /**
     * Public and mutable: PriceObject sets a currency on this same instance, and the separator
     * comes from the default locale when the class loads.
     */
    public static DecimalFormat DECIMAL_FORMAT;
    static {
    	//two decimal places
        DECIMAL_FORMAT = new DecimalFormat("#");
        DECIMAL_FORMAT.setDecimalSeparatorAlwaysShown(true);
        DECIMAL_FORMAT.setMinimumIntegerDigits(1);
        // With one integer digit and exactly two fraction digits, 0 prints as 0.00 and 8.5 as
        // 8.50.
        DECIMAL_FORMAT.setMinimumFractionDigits(2);
        DECIMAL_FORMAT.setMaximumFractionDigits(2);
    }
    
    static DecimalFormat INTEGER_FORMAT;
    static {
        //no decimal places
        INTEGER_FORMAT = new DecimalFormat("#");
        INTEGER_FORMAT.setDecimalSeparatorAlwaysShown(false);
        INTEGER_FORMAT.setMinimumIntegerDigits(1);
        INTEGER_FORMAT.setMinimumFractionDigits(0);
        // Rounds half-even to a whole number, so 8.6 prints as 9 and 8.5 as 8.
        INTEGER_FORMAT.setMaximumFractionDigits(0);
    }
    
    /** stored in floating point (e.g. $8.09) */
    protected final float value;

    public Price(float value) {
        this.value = value;
    }

    public Price add(Price price) {
        float value = this.value + price.value;
        return new Price(value);
    }

    public int compareTo(Price price) {
        return Float.compare(this.value, price.value);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Price)) {
            return false;
        }
        // Prices whose difference is under 0.01 are equal, so 8.09 matches 8.095.
        return this.subtract((Price)obj).isZero();
    }

    public float getFloatValue() {
        return value;
    }

    public int getIntegerValue() {
        // The cast truncates toward zero: 8.99 gives 8 and -1.5 gives -1.
        return (int)value;
    }

    public int hashCode() {
        // A constant keeps hashes equal for every pair that the tolerance in equals accepts.
        return 0;
    }

    public boolean isZero() {
        // Strictly inside one cent counts, so 0.009 is zero but 0.01 is not.
        return Math.abs(value) < 0.01;
    }

    public Price subtract(Price price) {
        float value = this.value - price.value;
        return new Price(value);
    }

    public Price times(int multiplier) {
        float value = this.value * multiplier;
        return new Price(value);
    }

    public String toDecimalString() {
    	String str = DECIMAL_FORMAT.format(value);
    	//strip off the decimal separator and "00" if the string ends with them
    	String endStr = str.substring(str.length()-3, str.length());
    	// The output always has at least four characters, so the cut is in range. The suffix uses
    	// the format's own separator, so 8.00 becomes 8 while 8.09 stays.
    	if (endStr.equals(DECIMAL_FORMAT.getDecimalFormatSymbols().getDecimalSeparator() + "00"))
    		return str.substring(0, str.length()-3);
    	
        return str;
    }
    
    public String toIntegerString() {
        return INTEGER_FORMAT.format(value);
    }
    
    public String toString() {
        return DECIMAL_FORMAT.format(value);
    }

    public String toString(DecimalFormat df) {
        String str = df.format(value);
        //strip off ".00" if the string ends with it
        String endStr = str.substring(Math.max(0, str.length()-3), str.length());
        // Matches a literal dot, unlike toDecimalString. Math.max keeps the start index
        // non-negative when the caller's format yields fewer than three characters.
        if (endStr.equals(".00"))
            return str.substring(0, str.length()-3);
        return str;
    }

    protected Object clone() throws CloneNotSupportedException {
        return this;
    }

    public static class JsonAdapter implements JsonSerializer<Price>, JsonDeserializer<Price> {
        public Price deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // Objects and arrays give null. A primitive such as "8,09" becomes 8.09 after the
            // comma swap, and non-numeric text makes parseDouble throw NumberFormatException.
            if(!json.isJsonPrimitive()) {
                return null;
            }
            String priceString = json.getAsString();
            priceString = priceString.replace(',','.');
            float price = (float) Double.parseDouble(priceString);
            return new Price(price);
        }
    
        public JsonElement serialize(Price src, Type typeOfSrc, JsonSerializationContext context) {
            if(src == null) {
                return context.serialize(null);
            }
            // Written as a JSON string: 150f serializes as "150.0", which deserialize parses back.
            return context.serialize(Double.toString(src.getFloatValue()));
        }
    }
}

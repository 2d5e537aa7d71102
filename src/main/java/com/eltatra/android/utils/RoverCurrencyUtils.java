package com.eltatra.android.utils;

import androidx.annotation.Nullable;

import com.eltatra.api.LogManager;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.PriceObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Utility methods for dealing with Java currency.
 */
public class RoverCurrencyUtils {

    /**
     * Formats a Java Price into a localized string representation of the price.
     *
     * @param price       The price to format.
     * @param currencyIso The three-letter ISO currency code. Example: currency symbol for USD is $
     * @return Formatted string representation of a price. Example: $1.00
     */
    public static String formatCurrency(Price price, String currencyIso) {
        // Defaults hideZeroCent to true, so whole amounts drop their cents: 1.00 in USD gives
        // "$1".
        return formatCurrency(price, currencyIso, true);
    }

    /**
     * Formats a Java PriceObject into a localized string representation of the price.
     *
     * @param priceObject The price object to format.
     * @return Formatted string representation of a price. Example: $1.00
     */
    public static String formatCurrency(PriceObject priceObject) {
        return formatCurrency(priceObject.getAmount(), priceObject.getCurrencyIso());
    }

    /**
     * Equivalent to getCurrencyIso(null).
     *
     * @return The three-letter ISO currency code.
     */
    public static String getCurrencyIso() {
        return getCurrencyIso(null);
    }

    /**
     * Retrieves the three-letter ISO currency code, falling back to USD.
     *
     * @param countryCode The ISO country code. Pass null to use default locale.
     * @return The three-letter ISO currency code.
     */
    public static String getCurrencyIso(@Nullable String countryCode) {
        // A country-only locale such as new Locale("", "GB") has an empty language, and Currency
        // looks up that country's currency, GBP.
        Locale locale = (countryCode != null)
                ? new Locale("", countryCode)
                : Locale.getDefault();

        String currencyIso;

        try {
            // Throws IllegalArgumentException for a country code that is not supported. The error
            // is logged and "USD" is used instead.
            Currency currency = Currency.getInstance(locale);
            currencyIso = (currency != null) ? currency.getCurrencyCode() : "USD";
        } catch (IllegalArgumentException e) {
            LogManager.Remote.logHandledException(e);
            currencyIso = "USD";
        }

        return currencyIso;
    }

    /**
     * Formats a Java Price into a localized string representation of the price.
     *
     * @param price        The price to format.
     * @param currencyIso  The three-letter ISO currency code.
     * @param hideZeroCent Set false to show two trailing zeroes; true to remove trailing zeroes
     * @return Formatted string representation of a price. Example: $1.00 or $1
     */

    public static String formatCurrency(Price price, String currencyIso, boolean hideZeroCent) {
        // Formatting goes through the float value of Price, and the formatter then rounds it to
        // two fraction digits.
        return formatCurrency(price.getFloatValue(), currencyIso, hideZeroCent);
    }

    /**
     * Formats a Java float into a localized string representation of the price.
     *
     * @param price        The price number value to format.
     * @param currencyIso  The three-letter ISO currency code.
     * @param hideZeroCent Set false to show two trailing zeroes; true to remove trailing zeroes
     * @return Formatted string representation of a price. Example: $1.00 or $1
     */
    public static String formatCurrency(float price, String currencyIso, boolean hideZeroCent) {
        return formatCurrency(price, currencyIso, hideZeroCent, false);
    }

    /**
     * Formats a price value into a localized string representation of the price.
     *
     * @param price                 The price to format.
     * @param currencyIso           The three-letter ISO currency code.
     * @param hideZeroCent          Set false to show two trailing zeroes; true to remove trailing zeroes
     * @param spacedPrefixAndSuffix When formatting a non-zero currency set to true for format of "+ $1" or "- $1", otherwise "+$1" or "-$1"
     * @return Formatted string representation of a price. Example: $1.00 or $1
     */
    public static String formatCurrency(float price, String currencyIso, boolean hideZeroCent, boolean spacedPrefixAndSuffix) {
        Currency currency = Currency.getInstance(currencyIso);
        // The default locale decides the separators and where the symbol goes. currencyIso only
        // changes which currency is shown, for example "$1.00" for USD under Locale.US.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
        formatter.setDecimalSeparatorAlwaysShown(true);
        formatter.setMinimumIntegerDigits(1);
        // Minimum and maximum are both 2, so there are always exactly two fraction digits: 3.5
        // gives "$3.50" and 3.456 gives "$3.46".
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        formatter.setCurrency(currency);

        // Zero keeps the locale's default prefixes, so it is shown without a sign: "$0.00", not "+
        // $0.00".
        if (spacedPrefixAndSuffix && price != 0) {
            String symbol = formatter.getCurrency().getSymbol();
            // Both prefixes are replaced and both suffixes cleared, so the symbol always comes
            // before the number with a spaced sign, for example "- $1.00".
            formatter.setNegativePrefix("- " + symbol);
            formatter.setNegativeSuffix("");
            formatter.setPositivePrefix("+ " + symbol);
            formatter.setPositiveSuffix("");
        }

        String result = formatter.format(price);
        // Cents are removed only when the formatted string ends in ".00": "$5.00" becomes "$5",
        // while "$5.50" is unchanged.
        String end = result.substring(result.length() - 3);
        return (end.equals(".00") && hideZeroCent)
                ? result.substring(0, result.length() - 3)
                : result;
    }
}

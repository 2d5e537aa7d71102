package com.eltatra.api.models.payments;

/**
 * A saved card: its brand (e.g. "visa") and last four digits.
 */
public class CreditCardPaymentMethod extends PaymentMethod {
    public String card_type;
    public String last_four;

    /**
     * The card is charged for the whole amount, so it always covers it.
     */
    @Override
    public boolean hasEnough(Integer amount) {
        return true;
    }
}

/*
 * PayPal payment method whose hasEnough returns true for every amount.
 */
package com.eltatra.api.models.payments;

public class PayPalPaymentMethod extends PaymentMethod {
    public String payer_email;
    public String payer_id;

    @Override
    public boolean hasEnough(Integer amount) {
        return true;
    }
}

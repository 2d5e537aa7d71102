/*
 * Promo credit method; hasEnough parses non_redeemable as a whole number and compares it with the
 * amount.
 */
package com.eltatra.api.models.payments;

public class PromoPaymentMethod extends PaymentMethod {
    public String non_redeemable;

    @Override
    public boolean hasEnough(Integer amount) {
        return Integer.valueOf(non_redeemable) >= amount;
    }
}

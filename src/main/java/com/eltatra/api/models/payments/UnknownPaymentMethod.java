package com.eltatra.api.models.payments;

/** A PaymentMethod subclass used when the payment type is not recognised. */
public class UnknownPaymentMethod extends PaymentMethod {
    /**
     * Reports no amount as covered, so an unrecognised method never qualifies.
     */
    @Override
    public boolean hasEnough(Integer amount) {
        return false;
    }
}

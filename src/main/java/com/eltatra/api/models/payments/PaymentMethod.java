package com.eltatra.api.models.payments;

import com.eltatra.api.models.ModelBase;

/**
 * PaymentType.JsonAdapter chooses the concrete subclass from the "type" field.
 */
public abstract class PaymentMethod extends ModelBase {
    public PaymentType type;

    protected PaymentMethod() {
    }

    //whether this payment method covers the given amount
    public abstract boolean hasEnough(Integer amount);
}

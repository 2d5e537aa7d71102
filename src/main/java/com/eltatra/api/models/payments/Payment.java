/*
 * Serializable record of a payment's URL and its Price amount.
 */
package com.eltatra.api.models.payments;

import com.eltatra.api.models.Price;

import java.io.Serializable;

public class Payment implements Serializable {
    public String url;
    public Price amount;

    public Payment(String url, Price amount) {
        this.url = url;
        this.amount = amount;
    }
}

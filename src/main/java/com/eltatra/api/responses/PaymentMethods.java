/*
 * A list of PaymentMethod objects under its own concrete type name.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.payments.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethods extends ArrayList<PaymentMethod> {}

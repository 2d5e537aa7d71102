/*
 * Tells the dependency graph to build a PaymentsDataClient from RoverData and a PaymentClient,
 * scoped as a singleton within its component.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.api.payment.PaymentClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PaymentsModule {
    @Provides
    @Singleton
    public PaymentsDataClient providesPaymentsDataClient(RoverData data, PaymentClient client) {
        return new PaymentsDataClient(data, client);
    }
}

/*
 * Runs several independent refresh jobs in parallel and returns one task that completes when all
 * have finished. The jobs are: old-file cleanup, the current person, service types when expired,
 * the service experience, and the wallet balance from payment methods. Each network result is
 * stored in RoverData on the background executor. The API key is read from its provider at each
 * refresh, so a changed key is used on the next call.
 */
package com.eltatra.android.api.refresh;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.RoverData;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceExperience;
import com.eltatra.api.models.payments.PaymentMethod;
import com.eltatra.api.models.payments.PaymentType;
import com.eltatra.api.models.payments.WalletPaymentMethod;
import com.eltatra.api.responses.PaymentMethods;
import com.eltatra.api.responses.ServiceTypesResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Use to update/refresh the current person, service types, service experience and payment
 * balance, and to delete old temporary files.
 */
public class MiscRefresher implements Refresher {
    private final Client client;
    private final Provider<ApiKey> apiKey;
    private final RoverData roverData;
    /**
     * Injected with the application context, so the held reference is not tied to a shorter-lived
     * component.
     */
    private final Context context;

    @Inject
    public MiscRefresher(
            Client client,
            Provider<ApiKey> apiKey,
            RoverData roverData,
            @UseAppContext Context context) {
        this.client = client;
        this.apiKey = apiKey;
        this.roverData = roverData;
        this.context = context;
    }

    @Override
    public Task<Void> refresh() {
        List<Task<Void>> tasks = new ArrayList<>();

        // The cleanup task joins the same list, so a failure during deletion also faults the
        // combined task.
        tasks.add(
                new DeleteOldFileRefresher(context).refresh()
        );

        // startGetMe returns a type that must be turned into a bolts Task with asTask before a
        // continuation is attached.
        tasks.add(
                client.startGetMe(apiKey.get()).asTask().onSuccess(
                        (Continuation<Self, Void>)task -> {
                            roverData.storePerson(task.getResult());
                            return null;
                        },
                        RoverExecutors.BACKGROUND_EXECUTOR()
                )
        );

        // Service types are fetched only when the stored ones are expired. Otherwise the list
        // holds no task for them.
        if(roverData.areServiceTypesExpired()) {
            tasks.add(
                    client.startGetServiceTypes(apiKey.get()).onSuccess(
                            (Continuation<ServiceTypesResponse, Void>)task -> {
                                ArrayList<Service.Type> serviceTypes = task.getResult().results;
                                roverData.storeServiceTypes(serviceTypes);
                                return null;
                            },
                            RoverExecutors.BACKGROUND_EXECUTOR()
                    )
            );
        }

        tasks.add(
                client.startGetExperience(apiKey.get()).onSuccess(
                        (Continuation<ServiceExperience, Void>) task -> {
                            roverData.storeServiceExperience(task.getResult());
                            return null;
                        },
                        RoverExecutors.BACKGROUND_EXECUTOR()
                )
        );

        // The first WALLET method found sets the balance and ends the loop. If no method is a
        // wallet, the balance is set to null. makeVoid gives the task the Void type the list
        // needs.
        tasks.add(
                client.startGetPaymentMethods(apiKey.get())
                    .next( (PaymentMethods paymentMethods) -> {
                        for (PaymentMethod method : paymentMethods) {
                            if (method.type == PaymentType.WALLET) {
                                roverData.putPaymentsBalance(
                                        ((WalletPaymentMethod)method).balance()
                                );
                                return;
                            }
                        }
                        // Clear the balance, there's no Wallet to read from.
                        roverData.putPaymentsBalance(null);
                    })
                    .asTask()
                    .makeVoid()
        );
        // whenAll waits for every task, even after one fails. The result is faulted if any task
        // failed.
        return Task.whenAll(tasks);
    }
}

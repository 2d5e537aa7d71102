/*
 * Wraps a payment network client in Bolts tasks for applying promo codes, paging through applied
 * promos, loading the default payment method and listing wallet payment methods, and also sums a
 * per-walk price locally. The default payment method is cached in a field that
 * getDefaultPaymentValid fills on success and that a reload or reset clears;
 * doesUserHaveValidPayment reads only that cache. The code and task of the latest promo
 * application are kept, so a repeat request for the same code while one is in flight gets the same
 * task. Network tasks run on the background executor, and the promo result mapping runs on the UI
 * thread executor.
 */
package com.eltatra.android.ui.payments;

import androidx.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import com.google.common.base.Objects;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.http.HttpClientError;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.Promo;
import com.eltatra.api.models.payments.PaymentMethod;
import com.eltatra.api.payment.PaymentClient;
import com.eltatra.api.payment.PromoList;
import com.eltatra.api.responses.PaymentMethods;
import com.eltatra.utils.Task_RXKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

public class PaymentsDataClient {

    /**
     * Cached default payment method; null means it is not loaded yet, was cleared, or the server
     * answered 404.
     */
    private PaymentMethod paymentMethod;
    RoverData roverData;
    PaymentClient networkClient;
    /**
     * Code and result task of the most recent applyPromoToUserAccount call, read by
     * getPreviousResult.
     */
    private String promoTaskCode;
    private Task<PromoResult> promoTask;

    @Inject
    public PaymentsDataClient(RoverData roverData, PaymentClient networkClient) {
        this.roverData = roverData;
        this.networkClient = networkClient;
    }

    /**
     * Fetches one page, appends its results to the shared list and recurses on the next URL until
     * none is given, so the returned task completes with every page in request order. A fault on
     * any page fails the whole task, and pages already added stay in the list.
     */
    private Task<List<Promo>> downloadPromoPage(final List<Promo> combinedResponse, String url) {
        return Task_RXKt.toAsyncTask(networkClient.startGetPromoList(url), RoverExecutors.BACKGROUND_EXECUTOR()).continueWithTask(task -> {
            if (task.isFaulted()) {
                return Task.forError(task.getError());
            }
            PromoList promoList = (PromoList) task.getResult();
            // A null page ends the walk with what has been gathered so far.
            if (promoList != null) {
                combinedResponse.addAll(promoList.getResults());
                if (promoList.getNext() != null) {
                    return downloadPromoPage(combinedResponse, promoList.getNext());
                }
            }
            return Task.forResult(combinedResponse);
        }, RoverExecutors.BACKGROUND_EXECUTOR());
    }

    public Task<PromoResult> applyPromoToUserAccount(final String promoCode) {
        // Only an unfinished task for the same code is reused; a finished one, successful or not,
        // leads to a fresh request.
        Task<PromoResult> sameTask = this.getPreviousResult(promoCode);
        if (sameTask != null && !sameTask.isCompleted()) {
            return sameTask;
        } else {
            Task Promo_task = Task_RXKt.toAsyncTask(networkClient.startApplyPromo(roverData.getSelf().urls.wallet_promos, promoCode), RoverExecutors.BACKGROUND_EXECUTOR());
            // Both fields are set before the request finishes, so a second call for this code sees
            // the pending task.
            promoTaskCode = promoCode;
            promoTask = Promo_task.continueWithTask(new Continuation<Promo, Task<PromoResult>>() {
                @Override
                public Task<PromoResult> then(Task<Promo> task) throws Exception {
                    if (task.isFaulted()) {
                        Exception exception = task.getError();
                        // HTTP 400 becomes a successful PromoResult carrying the validation
                        // message and no promo, so callers see a rejected code as data; any other
                        // error leaves the task faulted.
                        if (exception instanceof HttpException && ((HttpException) exception).code() == 400) {
                            PromoResult promoResult = new PromoResult();
                            promoResult.code = promoCode;
                            promoResult.errorMessage = ClientHelper.resolveValidationError(exception, null);
                            return Task.forResult(promoResult);
                        } else {
                            return Task.forError(exception);
                        }
                    } else {
                        PromoResult promoResult = new PromoResult();
                        promoResult.code = task.getResult().code;
                        promoResult.promo = task.getResult();
                        return Task.forResult(promoResult);
                    }
                }
            }, RoverExecutors.UI_THREAD_EXECUTOR());
            return promoTask;
        }
    }

    /**
     * Standard rate for the first dog plus the additional rate for each extra one: standard 20 and
     * additional 5 with howMany 3 gives 20 + 5 × 2 = 30, and a howMany of 1 or less yields the
     * standard rate alone.
     */
    public Price calculateTotalPricePerWalk(MarketOffering offering, int howMany) {
        float total = offering.getStandardRate().getFloatValue();
        if (howMany > 1) {
            total += offering.getAdditionalDogRate().getFloatValue() * (howMany - 1);
        }
        return new Price(total);
    }

    /**
     * Returns null when no payment method is cached, so callers can tell unknown from false;
     * otherwise it asks whether the method covers an amount of zero.
     */
    public Boolean doesUserHaveValidPayment() {
        if (paymentMethod == null) {
            return null;
        }
        return paymentMethod.hasEnough(0);
    }

    /**
     * Without reload, a cached method is returned at once; otherwise the cache is cleared first
     * when reload is set, and the default is fetched. A missing self record or default-payment URL
     * yields null without a request.
     */
    public Task<PaymentMethod> getDefaultPaymentValid(boolean reload) {
        if (!reload && paymentMethod != null) {
            return Task.forResult(paymentMethod);
        } else {
            if (reload) {
                paymentMethod = null;
            }
            if (roverData.getSelf() != null && roverData.getSelf().urls.wallet_default_payment != null) {
                String url = roverData.getSelf().urls.wallet_default_payment;
                return Task_RXKt.toAsyncTask(networkClient.startGetPaymentMethod(url), RoverExecutors.BACKGROUND_EXECUTOR())
                        .continueWith(new Continuation<PaymentMethod, PaymentMethod>() {
                                          @Override
                                          public PaymentMethod then(Task<PaymentMethod> task) throws Exception {
                                              if (task.isFaulted()) {
                                                  Exception exception = task.getError();
                                                  // A 404 means there is no default payment method, so
                                                  // the result is null and the cache stays empty;
                                                  // other errors are rethrown, which faults the
                                                  // returned task.
                                                  if ((exception instanceof HttpClientError) && ((HttpClientError) exception).getStatusCode() == 404) {
                                                      return null;
                                                  }
                                                  throw exception;
                                              } else {
                                                  PaymentMethod paymentMethodResult = task.getResult();
                                                  paymentMethod = paymentMethodResult;
                                                  return paymentMethodResult;
                                              }
                                          }
                                      },
                                RoverExecutors.BACKGROUND_EXECUTOR());
            } else {
                return Task.forResult(null);
            }
        }
    }

    public Task<List<Promo>> getListOfAppliedPromoCodes() {
        List<Promo> response = new ArrayList<>();
        // Paging starts at 20 items per page, and later URLs come from each page's next link.
        String initialUrl = roverData.getSelf().urls.wallet_promos + "?page_size=20";
        return downloadPromoPage(response, initialUrl);
    }

    public Task<PaymentMethods> getListOfPaymentMethods() {
        String url = roverData.getApiKey().person + "wallet/";
        return Task_RXKt.toAsyncTask(networkClient.startGetPaymentMethods(url), RoverExecutors.BACKGROUND_EXECUTOR());
    }

    /**
     * Gives the pending task for a matching code, or a completed task with its result if it
     * succeeded; a different code or a faulted attempt gives null.
     */
    public Task<PromoResult> getPreviousResult(String promoCode) {
        if (Objects.equal(promoCode, promoTaskCode)) {
            if (!promoTask.isCompleted()) {
                return promoTask;
            }
            if (!promoTask.isFaulted()) {
                return Task.forResult(promoTask.getResult());
            }
        }
        return null;
    }

    public void reset() {
        paymentMethod = null;
    }

    /**
     * Outcome of applying a code: promo is set on success, and errorMessage is set on a 400
     * rejection.
     */
    public static class PromoResult {
        public String code;
        @Nullable
        public Promo promo;
        public String errorMessage;
    }
}

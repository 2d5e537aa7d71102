/*
 * Holds the editable state of a booking stay: its dates or recurring days, the active add-ons and
 * pets, and a running price total, kept in step with a conversation fetched from the API. After
 * injection, afterInject reads a parcelable stay model from the launching intent, seeds the active
 * add-on list and the total, and installs a conversation-backed loader. status() runs the
 * prerequisite fetches once, loads booking add-ons with retries, applies the result to the model
 * and notifies registered callbacks on the UI thread. updateAddOn, updateDates and
 * updateRecurringDates change the total incrementally, and commit sends the current add-ons back
 * through the loader. The update methods, status and prereqs are synchronized on the instance
 * because background and UI-thread continuations touch the same fields.
 */
package com.eltatra.android.ui.stay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.utils.RoverCurrencyUtils;
import com.eltatra.api.Client;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.TaskHelper;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.RecurringStayDays;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.AddOnFrequency;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.EnhancedAddOn;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.PriceObject;
import com.eltatra.api.models.RecurringConversation;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.WeekDaysWithNumUnits;
import com.eltatra.api.responses.BookingAddOnsResponse;
import com.eltatra.func.Callback;
import com.eltatra.func.Matcher;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

public class StayDataClient {

    @Inject
    Client client;

    @Inject
    Provider<ApiKey> apiKey;

    @Inject
    Activity activity;

    /**
     * Read from the "stay_data" parcelable extra and null when that extra is absent; isProvider
     * reads it again if it is still null.
     */
    public StayDataModel dataModel;

    /**
     * Filled by prereqs only when it is null and the model has a service id; the fetched service
     * is also added to the model's services.
     */
    public Service service;

    /**
     * Replaced by the conversation loader with the pets whose conversation add-on is active;
     * addPet and removePet then adjust it as pet add-ons change.
     */
    public List<Pet> activePets;

    /**
     * Set from the second person summary, the conversation's provider, once the loader's
     * prerequisite chain finishes.
     */
    public PersonSummary provider;

    /**
     * Keeps only add-ons whose isActive() is true; used to seed the active list and to read active
     * add-ons from a conversation.
     */
    private static final Matcher<BookingAddOn> MATCHER_ACTIVE = new Matcher<BookingAddOn>() {
        @Override
        public boolean match(BookingAddOn input) {
            return input.isActive();
        }
    };

    /**
     * Active per-pet add-ons: tied to a pet and flagged as an alternative rate. An add-on with a
     * pet but no such flag matches neither this matcher nor the non-pet one.
     */
    private static final Matcher<BookingAddOn> MATCHER_ACTIVE_PET = new Matcher<BookingAddOn>() {
        @Override
        public boolean match(BookingAddOn input) {
            return input.isActive() && input.pet != null && input.is_alternative_rate;
        }
    };

    /**
     * Active stay-level add-ons: no pet and no alternative-rate flag. Together with the pet
     * matcher it splits add-ons in the owner-mode merge of loadBookingAddOns.
     */
    private static final Matcher<BookingAddOn> MATCHER_ACTIVE_NON_PET = new Matcher<BookingAddOn>() {
        @Override
        public boolean match(BookingAddOn input) {
            return input.isActive() && input.pet == null && !input.is_alternative_rate;
        }
    };

    /**
     * The add-ons whose prices make up total; updateWithBookingResponse replaces it with a copy of
     * the server's list.
     */
    public List<BookingAddOn> activeAddOns;

    @Inject
    Intent intent;

    @Inject
    RoverData data;

    /**
     * Callbacks run after every state change; they are iterated under the instance lock in
     * notifyListeners.
     */
    private final List<Callback<StayDataClient>> listeners = new ArrayList<>();

    /**
     * Optional anchor for snackbars; the snackbar calls in this class check it for null first.
     */
    private View snackbarView;

    /**
     * Strategy for fetching and saving add-ons; afterInject installs a ConversationLoader.
     */
    private Loader loader;

    /**
     * Copied from the loader when the prerequisites succeed and false before that.
     */
    public boolean ownerMode;

    /**
     * Running price. The update methods keep it equal to the sum of getPrice(units) over
     * activeAddOns at the current unit count, which is why date changes remove every add-on and
     * expect zero before re-adding.
     */
    public PriceObject total;

    protected boolean isRecurringInfoUrlReady = false;
    protected String recurringMoreInfoUrl = "rover://web/?url=https://www.petsitting.example/blog/how-recurring-bookings-work/";

    /**
     * Memoized prerequisite task; once built, the same task is returned on every later call,
     * whatever its outcome.
     */
    private Task<Void> prereqs;

    /**
     * Source behind statusTask; a new one is created only when none exists or the previous one has
     * completed.
     */
    private TaskCompletionSource<BookingAddOnsResponse> completionSource;

    /**
     * Once assigned, status() returns this task on every later call instead of starting another
     * load.
     */
    private Task<BookingAddOnsResponse> statusTask;

    /**
     * Result of the newest status load that was not superseded; the status continuation applies it
     * to the model.
     */
    private BookingAddOnsResponse lastResponse = null;

    // a crude synchronization mechanism, guaranteeing that only one /status
    // call can make features available at a time.  If an existing call is
    // pending, concurrent status calls will pile into the same request, and
    // when complete, we'll throw all but the most recent results away.
    private volatile int update_version = 0;

    @Inject
    public StayDataClient() {

    }

    /**
     * Compares the pet URL with every pet in the model's full list, so each matching pet is
     * appended and a repeated call appends it again.
     */
    private void addPet(String pet) {
        List<Pet> allPets = dataModel.getAllPets();

        for (Pet p : allPets) {
            if (p.url.equals(pet)) {
                activePets.add(p);
            }
        }
    }

    /**
     * Inactive add-ons are ignored. Otherwise the add-on joins the active list, its price at the
     * current unit count is added to total, and its pet, if any, becomes active.
     */
    private void internalAddAddOn(BookingAddOn bookingAddOn) {
        if(!bookingAddOn.isActive()) {
            return;
        }
        activeAddOns.add(bookingAddOn);

        // Units default to 1 with no dates, else the dates' total; a shown recurring schedule
        // overrides both, e.g. 2 units per day on 3 weekdays gives 6 units.
        int total_num_units = 1;
        if (dataModel.getDates() != null) {
            total_num_units = dataModel.getDates().getTotalNumUnits();
        }

        if(dataModel.hasRecurringStayDays() && dataModel.isShowingRecurring()) {
            total_num_units = dataModel.getRecurringStayDays().getNumUnitsPerDay()
                    * dataModel.getRecurringStayDays().days.length;
        }
        // add returns the new amount, which is written back into the same PriceObject.
        total.setAmount(total.add(bookingAddOn.getPrice(total_num_units)));

        if (bookingAddOn.pet != null) {
            addPet(bookingAddOn.pet);
        }
    }

    /**
     * Mirrors internalAddAddOn and subtracts the price at the current unit count, so it must run
     * before the dates change or the subtracted amount will not match what was added.
     */
    private void internalRemoveAddOn(BookingAddOn previousAddOn) {
        activeAddOns.remove(previousAddOn);

        int total_num_units = 1;
        if (dataModel.getDates() != null) {
            total_num_units = dataModel.getDates().getTotalNumUnits();
        }

        if(dataModel.hasRecurringStayDays() && dataModel.isShowingRecurring()) {
            total_num_units = dataModel.getRecurringStayDays().getNumUnitsPerDay()
                    * dataModel.getRecurringStayDays().days.length;
        }
        total.setAmount(total.subtract(previousAddOn.getPrice(total_num_units)));

        if (previousAddOn.pet != null) {
            // List.remove(Object) drops only the first occurrence, so a pet added twice needs two
            // removals.
            removePet(previousAddOn.pet);
        }
    }

    /**
     * Synchronized so concurrent callers share one task. It gathers the loader's fetches plus an
     * optional service fetch, waits for all of them, then fills defaults on a background thread.
     */
    private synchronized Task<Void> prereqs() {
        if (prereqs != null) {
            return prereqs;
        }

        List<Task<?>> tasks = new ArrayList<>();

        loader.addLoaderPreReqs(tasks);

        // The service is fetched only when it is unknown and the model carries a service id to
        // look it up by.
        if(service == null && dataModel.getServiceId() != null) {
            tasks.add(client.startGetService(apiKey.get(), dataModel.getServiceId())
                    .asTask()
                    .onSuccess(task -> {
                        service = task.getResult();
                        dataModel.addService(service);
                        return null;
                    }, RoverExecutors.BACKGROUND_EXECUTOR()));
        }

        prereqs = Task.whenAll(tasks).onSuccess(task -> {
            // With no pets chosen yet, every pet from the conversation's requester becomes
            // selected.
            if (dataModel.getPets() == null) {
                dataModel.setPets(new ArrayList<>(dataModel.getAllPets()));
            }

            // Read here because ownerMode depends on the conversation the prerequisite tasks
            // loaded.
            ownerMode = loader.ownerMode();

            return null;
        }, RoverExecutors.BACKGROUND_EXECUTOR());

        // The progress dialog and the shared error handler are attached once, when the memoized
        // task is first built.
        AsyncTaskWithDialog.fromTask(activity, prereqs);
        ClientHelper.commonErrorResponse(activity, prereqs, snackbarView);

        return prereqs;
    }

    private void removePet(String pet) {
        List<Pet> allPets = dataModel.getAllPets();

        for (Pet p : allPets) {
            if (p.url.equals(pet)) {
                activePets.remove(p);
            }
        }
    }

    /**
     * Applies a loaded response: it rebuilds the stay dates, then takes the total and the active
     * add-ons from the response.
     */
    private synchronized void updateWithBookingResponse(BookingAddOnsResponse bookingAddOnsResponse) {
        if (bookingAddOnsResponse == null) {
            return;
        }

        // For non-contiguous services the start and end come from the first and last entries of
        // the dates list, e.g. three entries give dates[0] to dates[2]; an empty list gives null
        // for both.
        if ( service.type.supports_non_contiguous_dates ) {
            dataModel.setDates(new StayDates(
                    bookingAddOnsResponse.dates.length > 0 ? bookingAddOnsResponse.dates[0].date : null,
                    bookingAddOnsResponse.dates.length > 0 ? bookingAddOnsResponse.dates[bookingAddOnsResponse.dates.length - 1].date : null,
                    bookingAddOnsResponse.dates
            ));

        }
        else {
            // Otherwise the response's start and end are used, with the inclusive flag inverted
            // from the service's end-date exclusivity and units per day taken from the first date
            // entry, or 1 when there are none.
            dataModel.setDates(new StayDates(
                    bookingAddOnsResponse.start_date, bookingAddOnsResponse.end_date,
                    !service.type.getIsEndDateExclusive(),
                    bookingAddOnsResponse.dates.length > 0 ? bookingAddOnsResponse.dates[0].num_units : 1
            ));
        }

        total = bookingAddOnsResponse.stay_price_obj;

        activeAddOns = new ArrayList<>(bookingAddOnsResponse.booking_add_ons);
    }

    /**
     * Zero in the currency of the first active add-on's per-unit price, or in the default currency
     * when there are no active add-ons.
     */
    private PriceObject zeroPriceForStay() {
        if (activeAddOns == null || activeAddOns.isEmpty() ) {
            return new PriceObject(0f, RoverCurrencyUtils.getCurrencyIso());
        }
        else {
            return activeAddOns.get(0).getPricePerUnitObject().toZero();
        }
    }

    /**
     * A callback that throws is logged and skipped, so the remaining listeners are still notified.
     */
    private void notifyListener(Callback<StayDataClient> l) {
        try {
            l.accept(this);
        }
        catch (Exception ex) {
            Log.e("EditStayDataClient", "bad callback", ex);
        }
    }

    private synchronized void notifyListeners() {
        for (Callback<StayDataClient> l : listeners) {
            notifyListener(l);
        }
    }

    /**
     * Seeds the state from the intent: active add-ons from the stay model, the conversation
     * loader, and a total rebuilt from zero by updatePrice.
     */
    @Inject
    void afterInject() {
        // TODO do some null checks
        dataModel = intent.getParcelableExtra("stay_data");

        if (dataModel != null && dataModel.getBookingAddOns() != null) {
            // With no model or no booking add-ons the list starts empty, so updatePrice sums
            // nothing and only notifies.
            activeAddOns = RoverLists.filter(dataModel.getBookingAddOns(), MATCHER_ACTIVE);
        }
        else {
            activeAddOns = new ArrayList<>();
        }

        loader = new ConversationLoader();

        // The running total starts from the loaded add-ons and is then built up by add and remove
        // calls.
        total = zeroPriceForStay();
        updatePrice();
    }

    /**
     * Strategy contract: contribute prerequisite tasks, load add-ons once those finish, save
     * add-ons, report owner mode and switch between recurring and one-time booking.
     */
    abstract class Loader {
        public abstract void addLoaderPreReqs(List<Task<?>> tasks);
        public abstract Task<BookingAddOnsResponse> loadBookingAddOns(Task<Void> prereq);
        public abstract Task<Conversation> commit(Conversation conversation);
        public abstract boolean ownerMode();
        public abstract Task<Conversation> switchToRecurringOrOneTime();
    }

    /**
     * Loads its state from the conversation whose id the stay model carries.
     */
    private class ConversationLoader extends Loader {

        /**
         * Set by the prerequisite chain; commit falls back to it when it is passed null.
         */
        public Conversation conversation;

        @Override
        public void addLoaderPreReqs(List<Task<?>> tasks) {
            // Adds nothing when the conversation and the pet list are already loaded, or when the
            // model has no conversation id.
            if ( conversation != null && dataModel.getAllPets() != null) {
                return;
            }

            String conversation_id = dataModel.getConversationId();
            if (conversation_id == null) {
                return;
            }

            final Executor executor = RoverExecutors.BACKGROUND_EXECUTOR();

            // Fetches the conversation, then both participants' summaries in parallel, then sets
            // pets, provider and active pets on the UI thread.
            tasks.add(client.startGetConversation(apiKey.get(), conversation_id)
                    .onSuccess(task -> {
                        conversation = task.getResult();
                        return conversation;
                    }, executor)
                    .onSuccessTask(task1 -> {
                        Task<PersonSummary> requester = client.startGetPersonSummary(
                                apiKey.get(),
                                task1.getResult().requester).asTask();
                        Task<PersonSummary> provider = client.startGetPersonSummary(
                                apiKey.get(),
                                task1.getResult().provider).asTask();

                        List<Task<PersonSummary>> personSummaryList = Lists.newArrayList(requester, provider);

                        // Waits for both summaries and pairs them as (requester, provider) for the
                        // next stage.
                        return Task.whenAll(personSummaryList).onSuccess(task2 -> {
                            return new Pair<>(requester.getResult(), provider.getResult());
                        }, executor);
                    }, executor)
                    .onSuccess(task -> {
                        // The requester's pets become the model's full pet list.
                        dataModel.setAllPets(task.getResult().first.pets);
                        provider = task.getResult().second;

                        activePets = new ArrayList<>();

                        // A pet counts as active only when the conversation has an active booking
                        // add-on for it.
                        for (Pet pet : dataModel.getAllPets()) {
                            AddOn addOn = conversation.findBookingAddOn(pet);
                            if (addOn != null && addOn.isActive()) {
                                activePets.add(pet);
                            }
                        }

                        return null;
                    }, RoverExecutors.UI_THREAD_EXECUTOR()));
        }

        @Override
        public Task<Conversation> commit(Conversation conversation) {
            if (conversation == null ) {
                conversation = this.conversation;
            }

            if (dataModel.isShowingRecurring()) {
                return client.startPutRecurringBookingAddOns(
                        apiKey.get(),
                        conversation,
                        dataModel.getRecurringStayDays(),
                        activeAddOns
                ).continueWithTask(conversationRecurringConversationResult -> {
                    // continueWithTask also runs on failure, so the error is passed on; on success
                    // only the active conversation is returned.
                    if (!conversationRecurringConversationResult.isFaulted()) {
                        return Task.forResult(conversationRecurringConversationResult.getResult().active_conversation);
                    } else {
                        return Task.forError(conversationRecurringConversationResult.getError());
                    }
                }, RoverExecutors.BACKGROUND_EXECUTOR());
            } else {
                return client.startPutBookingAddOns(apiKey.get(), conversation, dataModel.getDates(), activeAddOns);
            }
        }

        @Override
        public Task<BookingAddOnsResponse> loadBookingAddOns(Task<Void> prereq) {
            return prereq.onSuccessTask(task -> {

                // Only an owner viewing a recurring booking hits the server; every other case
                // builds the response from local state.
                if (ownerMode() && dataModel.isShowingRecurring()) {
                    return client.startGetRecurringBookingAddOns(
                            apiKey.get(),
                            conversation,
                            dataModel.getPets(),
                            dataModel.getRecurringStayDays(),
                            new ArrayList<>()
                    );
                } else {
                    // Dates and the price object come from the model and the conversation, with no
                    // network call.
                    BookingAddOnsResponse response = new BookingAddOnsResponse();

                    response.start_date = dataModel.getDates().getStartDate();
                    response.end_date = dataModel.getDates().getEndDate();
                    // dateswithnumunits
                    response.dates = dataModel.getDates().dates;
                    // price
                    response.stay_price = conversation.getStayPriceObject().getAmount();
                    response.stay_price_obj = conversation.getStayPriceObject();
                    // addons
                    if (activeAddOns == null || activeAddOns.isEmpty()) {
                        response.booking_add_ons = RoverLists.filter(conversation.getBookingAddOns(), MATCHER_ACTIVE);
                    } else {
                        response.booking_add_ons = activeAddOns;
                    }
                    return Task.forResult(response);
                }
            }, RoverExecutors.BACKGROUND_EXECUTOR()).onSuccessTask(result -> {

                BookingAddOnsResponse conversationResponse = result.getResult();

                // The owner's list combines pet add-ons from the response with non-pet add-ons
                // from local edits, e.g. response [pet A, walk] and local [bath] give [pet A,
                // bath].
                if (ownerMode()) {
                    List<BookingAddOn> nonPetAddOns;

                    if (activeAddOns == null || activeAddOns.isEmpty()) {
                        nonPetAddOns = RoverLists.filter(conversation.getBookingAddOns(), MATCHER_ACTIVE_NON_PET);
                    } else {
                        nonPetAddOns = RoverLists.filter(activeAddOns, MATCHER_ACTIVE_NON_PET);
                    }

                    List<BookingAddOn> petAddOns = RoverLists.filter(conversationResponse.booking_add_ons, MATCHER_ACTIVE_PET);

                    conversationResponse.booking_add_ons = RoverLists.concat(petAddOns, nonPetAddOns);
                }

                RecurringConversation rc = conversation.recurring_relationship;
                // Weekdays stay null for a conversation with no recurring relationship, which
                // chooses the unit source below.
                conversationResponse.weekdays = rc == null ? null
                        : rc.days.toArray(new WeekDaysWithNumUnits[0]);

                return Task.forResult(conversationResponse);
            }, RoverExecutors.BACKGROUND_EXECUTOR()).onSuccessTask(result -> {
                BookingAddOnsResponse bookingAddOnsResponse = result.getResult();

                if(bookingAddOnsResponse != null) {
                    // stay_price is rebuilt from zero as the sum of add-on prices; stay_price_obj
                    // is left as it was and is what updateWithBookingResponse uses as the total.
                    bookingAddOnsResponse.stay_price = Price.ZERO;

                    int num_units;
                    if(bookingAddOnsResponse.weekdays == null) {
                        num_units = dataModel.getDates().getTotalNumUnits();
                    } else {
                        // With weekdays present, units are summed across them instead of read from
                        // the stay dates.
                        num_units = WeekDaysWithNumUnits.getTotalNumUnits(bookingAddOnsResponse.weekdays);
                    }

                    for (BookingAddOn a : bookingAddOnsResponse.booking_add_ons) {
                        bookingAddOnsResponse.stay_price = a.getPrice(num_units).add( bookingAddOnsResponse.stay_price );
                    }
                }

                return Task.forResult(bookingAddOnsResponse);
            }, RoverExecutors.BACKGROUND_EXECUTOR());
        }

        @Override
        public boolean ownerMode() {
            // getSelf's result is compared by identity with requester, so owner mode holds when
            // the current user is the conversation's requester.
            return conversation != null && conversation.getSelf(apiKey.get()) == conversation.requester;
        }

        @Override
        public Task<Conversation> switchToRecurringOrOneTime() {
            if(dataModel.isShowingRecurring()){
                if(conversation.urls.switch_to_recurring != null){
                    return client.startSwitchToRecurring(apiKey.get(), conversation.urls.switch_to_recurring);
                } else if(snackbarView != null){
                    Snackbar.make(snackbarView, R.string.switch_to_recurring_error, Snackbar.LENGTH_SHORT).show();
                }
            } else {
                if(conversation.recurring_relationship.urls.switch_to_one_time != null){
                    return client.startSwitchToOneTime(apiKey.get(), conversation.recurring_relationship.urls.switch_to_one_time);
                } else if(snackbarView != null){
                    Snackbar.make(snackbarView, R.string.switch_to_one_time_error, Snackbar.LENGTH_SHORT).show();
                }
            }

            return Task.forResult(null);
        }
    }

    /**
     * Resets total to zero in the stay's currency; updatePrice throws unless total is zero, so
     * this has to run first.
     */
    synchronized void clearPrice() {
        total = zeroPriceForStay();
    }

    /**
     * When dialog is true, the save gets a progress dialog and the shared error handling, anchored
     * on the view passed in.
     */
    public Task<Conversation> commit(Conversation conversation, boolean dialog, View snackbarView) {
        Task<Conversation> conversationTask = loader.commit(conversation);

        if ( dialog ) {
            AsyncTaskWithDialog.fromTask(activity, conversationTask);
            ClientHelper.commonErrorResponse(activity, conversationTask, snackbarView);
        }

        return conversationTask;
    }

    /**
     * Builds the display list in order: enhanced add-ons, then regular ones not replaced by an
     * enhanced slug, then a virtual cost-adjustments entry in edit mode.
     */
    public List<AddOn> getAddOnsToDisplay() {
        List<AddOn> addOnTypes = new ArrayList<>();

        Set<String> booking_add_on_ids = new HashSet<>();

        Service service = getService();
        // Enhanced add-ons are skipped for a provider creating a new stay, and when no service can
        // be found.
        if (!(StayDataModel.Mode.NEW == dataModel.getMode() && isProvider()) && service != null) {
            for (EnhancedAddOn ea : dataModel.getEnhancedAddOns()) {
                // The slug is recorded even when no active service add-on matches, so the regular
                // pass still hides it.
                booking_add_on_ids.add(ea.getSlug());

                // Check if enhanced add ons occur in non enhanced add ons list
                for( final AddOn addOn : service.serviceAddOns) {
                    if (addOn.slug.equals(ea.getSlug()) && addOn.isActive()) {
                        if (StayDataModel.Mode.EDIT == dataModel.getMode()) {
                            // In edit mode every booking add-on with that slug, e.g. one per pet,
                            // is shown with the enhanced details attached.
                            List<BookingAddOn> bookingAddOns = RoverLists.filter(dataModel.getBookingAddOns(), (Matcher<BookingAddOn>) input -> addOn.slug.equals(input.slug));

                            for (AddOn bookingAddOn : bookingAddOns) {
                                bookingAddOn.enhancedAddOnDetails = ea;
                                addOnTypes.add(bookingAddOn);
                            }
                        } else {
                            EnhancedAddOn enhancedAddOn = ea;
                            // Outside edit mode the service catalog entry itself gets the enhanced
                            // details and is shown.
                            addOn.enhancedAddOnDetails = enhancedAddOn;
                            addOnTypes.add(addOn); // at this point it is a service add on;
                        }
                    }
                }
            }
        }

        // rest of them are old type addons
        List<? extends AddOn> addOns;

        // A new stay lists the service catalog; other modes list a copy of the booking add-ons.
        if (StayDataModel.Mode.NEW == dataModel.getMode() && service != null) {
            addOns = service.serviceAddOns;
        } else if (dataModel.getBookingAddOns() != null) {
            addOns = new ArrayList<>(dataModel.getBookingAddOns());
        } else {
            addOns = new ArrayList<>();
        }

        for (AddOn addOn : addOns) {
            if (addOn.shouldShowAddOn() && !booking_add_on_ids.contains(addOn.slug)) {
                addOnTypes.add(addOn);
            }
        }

        // Add a virtual "Cost Adjustments" add-on in edit mode if none is present
        if (StayDataModel.Mode.EDIT == dataModel.getMode()) {
            boolean costAdjustmentsIncluded = false;
            for (AddOn addOn : addOnTypes) {
                if ("cost-adjustments".equals(addOn.slug)) {
                    costAdjustmentsIncluded = true;
                    break;
                }
            }

            if (!costAdjustmentsIncluded) {
                AddOn addOn = new AddOn();
                addOn.slug = "cost-adjustments";
                addOn.frequency = AddOnFrequency.ONE_TIME_EVENT;
                addOn.price_per_unit = new Price(0f);
                addOn.name = activity.getString(R.string.cost_adjustments);
                addOn.active = true;

                // Uses the currency of the first listed add-on, or the default currency when the
                // list is empty.
                String currencyForEnhancedAddOn = addOns.isEmpty()? RoverCurrencyUtils.getCurrencyIso() : addOns.get(0).price_per_unit_obj.getCurrencyIso();

                addOn.price_per_unit_obj = new PriceObject(0f, currencyForEnhancedAddOn);

                addOnTypes.add(addOn);
            }
        }

        return addOnTypes;
    }

    /**
     * Looks the service up by type among the model's services; on a miss it logs a dev event and
     * falls back to the first service, or returns null if there are none.
     */
    public Service getService() {
        Service service = dataModel.getServiceType().find(dataModel.getServices());

        if (service == null) {
            LogManager.Remote.logDevEvent((new DevEvent("Service is null"))
                    .addAttribute("service type", dataModel.getServiceType().toString())
                    .addAttribute("provider url", dataModel.getProvider().url)
            );

            if (dataModel.getServices() != null && dataModel.getServices().size() > 0) {
                service = dataModel.getServices().get(0);
            }
        }

        return service;
    }

    /**
     * True when the current user's URL matches either the intent's "provider_url" extra or the
     * model's provider URL; with no current user it is false.
     */
    public boolean isProvider() {
        ModelBase self = data.getSelf();

        if (dataModel == null) {
            // TODO do some null checks
            dataModel = intent.getParcelableExtra("stay_data");
        }

        String requesterUrl = intent.getStringExtra("provider_url");

        boolean providerByRequester = self != null && self.url.equals(requesterUrl);

        boolean providerByProvider = dataModel != null && dataModel.getProvider() != null && self != null
                && self.url.equals(dataModel.getProvider().url);

        return providerByRequester || providerByProvider;
    }

    void setSnackBarView( View snackBarView) {
        this.snackbarView = snackBarView;
    }

    @NonNull
    public synchronized Task<BookingAddOnsResponse> status() {
        if (statusTask != null) {
            return statusTask;
        }

        if (completionSource == null || completionSource.getTask().isCompleted()) {
            completionSource = Task.create();
        }

        // Each load carries a version, and attempts or results from an older version are ignored.
        final int local_version = ++update_version;

        TaskHelper.taskWithRetries(
                new TaskHelper.DefaultRetry(3) {

                    Snackbar snackbar;

                    @Override
                    public boolean shouldRetry() {
                        // Retries are capped by DefaultRetry(3) and stop as soon as the version
                        // has moved on.
                        return super.shouldRetry() && local_version == update_version;
                    }

                    @Override
                    public void willRetry() {

                        // Runs on the UI thread and skips the notice while an earlier retry
                        // snackbar is still shown.
                        activity.runOnUiThread(() -> {
                            if (snackbar != null && snackbar.getView().isShown()) {
                                return;
                            }

                            if (StayDataClient.this.snackbarView != null) {
                                snackbar = Snackbar.make(StayDataClient.this.snackbarView,
                                        R.string.retrying, Snackbar.LENGTH_SHORT);
                                snackbar.show();
                            }
                        });
                    }
                },
                () -> loader.loadBookingAddOns(prereqs()))
                .continueWith(task -> {
                    // Only the current version settles the source; trySet avoids an exception if
                    // it is already complete.
                    if (local_version == update_version) {
                        if (!task.isFaulted()) {
                            lastResponse = task.getResult();
                            completionSource.trySetResult(lastResponse);
                        }
                        else {
                            completionSource.trySetError(task.getError());

                            if (snackbarView != null) {
                                Snackbar.make(snackbarView,
                                        R.string.unexpected_network_error,
                                        Snackbar.LENGTH_LONG).show();
                            }
                        }
                    }

                    return null;
                }, RoverExecutors.UI_THREAD_EXECUTOR());


        statusTask = completionSource.getTask();
        // Runs on the UI thread after success or failure: it applies lastResponse, which
        // updateWithBookingResponse ignores when null, notifies listeners and passes the original
        // outcome through.
        statusTask.continueWithTask(task -> {
            updateWithBookingResponse(lastResponse);
            notifyListeners();
            return task;
        }, RoverExecutors.UI_THREAD_EXECUTOR());

        return statusTask;
    }

    Task<Conversation> switchToRecurringOrOneTime() {
        return loader.switchToRecurringOrOneTime();
    }

    /**
     * Finds the add-on being replaced, by pet when the new one has a pet and otherwise by slug,
     * subtracts its price, adds the new one if active, then notifies.
     */
    public synchronized void updateAddOn(BookingAddOn bookingAddOn) {
        BookingAddOn previous = null;

        for (BookingAddOn ao : activeAddOns) {
            if (bookingAddOn.pet != null) {
                if (bookingAddOn.pet.equals(ao.pet)) {
                    previous = ao;
                    break;
                }
            }
            else if (ao.slug.equals(bookingAddOn.slug)) {
                previous = ao;
                break;
            }
        }

        if (previous != null) {
            internalRemoveAddOn(previous);
        }

        if (bookingAddOn.isActive()) {
            internalAddAddOn(bookingAddOn);
        }

        notifyListeners();
    }

    /**
     * Removes every add-on at the old unit count to bring total to zero, switches to one-time
     * dates, and re-adds them at the new count, e.g. 10 per unit goes from 30 for 3 units to 0,
     * then 50 for 5.
     */
    synchronized void updateDates(StayDates dates) {
        List<BookingAddOn> copyAndReset = new ArrayList<>(activeAddOns);

        for (BookingAddOn ao : copyAndReset) {
            // reset, set date, re-add
            internalRemoveAddOn(ao);
        }

        // A non-zero remainder means the removals did not cancel the additions, and it is thrown
        // instead of carried into the new total.
        if ( !total.isZero()) {
            // TODO something went wrong
            throw new RuntimeException("Invalid total");
        }

        dataModel.setDates(dates);
        dataModel.setRecurringStayDays(null);

        for (BookingAddOn ao : copyAndReset) {
            // reset, set date, re-add
            internalAddAddOn(ao);
        }

        notifyListeners();
    }

    /**
     * Sums every active add-on at the current unit count into a total that must start at zero;
     * listeners are notified only when the list exists.
     */
    synchronized void updatePrice() {
        if (!total.isZero()) {
            // TODO something went wrong
            throw new RuntimeException("Invalid total");
        }

        if (activeAddOns != null) {
            for (BookingAddOn ba : activeAddOns) {
                if (ba.isActive()) {
                    int total_num_units = 1;
                    if (dataModel.getDates() != null) {
                        total_num_units = dataModel.getDates().getTotalNumUnits();
                    }

                    if(dataModel.hasRecurringStayDays() && dataModel.isShowingRecurring()) {
                        total_num_units = dataModel.getRecurringStayDays().getNumUnitsPerDay()
                                * dataModel.getRecurringStayDays().days.length;
                    }
                    total.setAmount(total.add(ba.getPrice(total_num_units)));
                }
            }

            notifyListeners();
        }
    }

    /**
     * Same remove, switch and re-add sequence as updateDates, but dates are cleared and recurring
     * days set, so units come from the recurring schedule only while recurring is shown, and
     * otherwise default to 1.
     */
    synchronized void updateRecurringDates(RecurringStayDays recurringStayDays) {
        List<BookingAddOn> copyAndReset = new ArrayList<>(activeAddOns);

        for (BookingAddOn ao : copyAndReset) {
            // reset, set date, re-add
            internalRemoveAddOn(ao);
        }

        if ( !total.isZero()) {
            // TODO something went wrong
            throw new RuntimeException("Invalid total");
        }

        dataModel.setDates(null);
        dataModel.setRecurringStayDays(recurringStayDays);

        for (BookingAddOn ao : copyAndReset) {
            // reset, set date, re-add
            internalAddAddOn(ao);
        }

        notifyListeners();
    }

    /**
     * In edit mode, registering starts or reuses the status load. A callback added after it has
     * already succeeded is called at once, because the load's own notification has already run.
     */
    public synchronized void addListener(Callback<StayDataClient> callback) {
        listeners.add(callback);
        if (StayDataModel.Mode.EDIT == dataModel.getMode()) {
            Task<BookingAddOnsResponse> statusTask = status();

            if (statusTask.isCompleted() && !statusTask.isFaulted()) {
                notifyListener(callback);
            }
        }
    }

    /**
     * Concrete injectable subclass with the same behaviour as StayDataClient.
     */
    public static final class Impl extends StayDataClient {
        @Inject
        public Impl() {}
    }
}

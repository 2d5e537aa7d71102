package com.eltatra.android.requesteditor

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.extensions.getTimeList
import com.eltatra.android.requesteditor.utils.DateMessageFormatter
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ConversationStatus
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import io.reactivex.disposables.a_2
import io.reactivex.disposables.b_2
import io.reactivex.p_2
import j6.f_2
import j6.n_2

open class RequestEditorViewModel(
    private val config: Config,
    private val context: Context,
    private val dateMessageFormatter: DateMessageFormatter
) : ViewModel() {

    lateinit var self: Self
    lateinit var requester: PersonSummary
    lateinit var provider: PersonSummary
    /**
     * The stay associated with the request.
     */
    lateinit var stayDataModel: StayDataModel

    private val schedulePresentation = MutableLiveData<SchedulePresentation>()
    private var isOwner: Boolean = false
    private var pricerDisposable: b_2? = null
    private val disposables = a_2()

    private fun updateSchedulePresentation(serviceType: Service.Type) {
        // The recurring alert shows unless the recurring days are complete and the conversation is
        // booked.
        val isActiveRecurring =
            stayDataModel.hasCompleteRecurringStayDays() && stayDataModel.conversationStatus == ConversationStatus.BOOKED
        val isLongVisitPriceActive =
            stayDataModel.activeBookingAddOns.any { it.isLongVisitAddOn }

        var startRange: String
        var endRange: String

        val ranges =
            if (serviceType.slug == ServiceTypeSlug.HOUSE_SITTING.slug) {
                Pair(
                    context.getString(R.string.house_sitting_start_time_range),
                    context.getString(R.string.house_sitting_end_time_range)
                )
            } else {
                Pair(
                    context.getString(R.string.drop_off_range),
                    context.getString(R.string.pick_up_range)
                )
            }

        startRange = ranges.first
        endRange = ranges.second

        schedulePresentation.value = SchedulePresentation(
            isShowingRecurringWeekDaySelector = showRecurringDayWeekSelector(),
            isOwner = isOwner,
            serviceType = serviceType,
            dates = stayDataModel.dates,
            recurringStayDays = stayDataModel.recurringStayDays,
            stayDateTimes = stayDataModel.stayDateTimes,
            stayTimeDays = stayDataModel.stayDayTimes,
            showAlertInRecurringSection = !isActiveRecurring,
            startTimeRange = startRange,
            endTimeRange = endRange,
            timeList = getTimeList(initialHour = 0, finalHour = 24, increment = 30),
            isEditingMode = stayDataModel.mode == StayDataModel.Mode.EDIT,
            isLongVisitPriceActive = isLongVisitPriceActive,
            isContigTimesMandatory = isContigTimesMandatory()
        )

        setupRecurringInfoLabel(serviceType)
    }

    private fun updateStayAddOns() {

        prepareForUpdateStayAddOns()
                .n(n_2<Conversation, p_2<out Conversation>> { conversation -> makeMaybeForUpdateStayAddOns(conversation) })
                .i(j6.a_2 { getShowLoadingIndicator().postValue(false) })
                .E(
                        f_2<Conversation> { conversation -> conversationUpdated(conversation, false) },
                        f_2<Throwable> {
                            LogManager.Remote.send(
                                    TAG,
                                    it,
                                    "eventDescription", "Conversation modification failed",
                                    "errorMessage", parseError(it)
                            )
                            getNotificationMessage().postValue(parseError(it))
                        }
                )?.let { it.disposeBy(disposables) }
    }

    private fun updateTotalPrice() {
        // The total price is only recalculated while editing an existing stay.
        if (StayDataModel.Mode.EDIT == stayDataModel.mode) {
            // Dropping the running price request keeps a slower, older response from overwriting
            // the total for the current add-ons.
            pricerDisposable?.dispose()

            pricerDisposable = getTotalPrice()
                    .w(i6.a_2.a())
                    .E(
                            f_2<PriceObject> { priceObject: PriceObject ->
                                var priceStringWithCurrency = RoverCurrencyUtils.formatCurrency(
                                        priceObject.amount,
                                        priceObject.currencyIso
                                )
                                // A recurring stay is priced per week, so the amount is wrapped in
                                // the per-week format.
                                if (stayDataModel.isShowingRecurring) {
                                    priceStringWithCurrency = context.getString(R.string.per_week_fmt, priceStringWithCurrency)
                                }
                                this.getAddOnTotal().setValue(priceStringWithCurrency)
                            },
                            f_2<Throwable> { getAddOnTotal().setValue(null) })
            pricerDisposable?.let { it.disposeBy(disposables) }
        }
    }

    fun bookingAddOnChanged(bookingAddOn: BookingAddOn?) {
        // A null add-on leaves the stay and the price unchanged.
        if (bookingAddOn == null) {
            return
        }

        // Updates bookingAddOns in stayDataModel
        val bookingAddOns = stayDataModel.bookingAddOns?.toMutableList() ?: mutableListOf()

        when (bookingAddOn.isActive) {
            true -> {
                // An active add-on first removes any entry with the same id, so the list never
                // holds two versions of one add-on.
                bookingAddOns.removeAll { it.id == bookingAddOn.id }
                bookingAddOns.add(bookingAddOn)
            }
            false -> bookingAddOns.removeAll { it.id == bookingAddOn.id }
        }
        stayDataModel.bookingAddOns = bookingAddOns.toList()

        // Only a long-visit add-on changes the schedule presentation, because it drives
        // isLongVisitPriceActive.
        stayDataModel.serviceType?.let { if (bookingAddOn.isLongVisitAddOn) updateSchedulePresentation(it) }
        updateTotalPrice()
    }

    /** Provide a message for this stay, even if none was specified by the user.   */
    @VisibleForTesting
    fun calculateMessageText() : String? {
        // A message equal to the stored default counts as untouched, so it is regenerated here and
        // follows changes to pets, dates or service. Only text the user actually changed is
        // returned as is.
        if ((stayDataModel.message != null) && (stayDataModel.message != stayDataModel.default_message)) {
            return stayDataModel.message
        }

        // generate default message text
        var defaultMessage: String? = null
        val dateMsg = dateMessageFormatter.getDateMessage(stayDataModel)

        // In EDIT mode no default message is built, so the result is null.
        if (stayDataModel.mode != StayDataModel.Mode.EDIT) {
            // An empty pet list or an empty date message gives no default, and the reason is
            // logged remotely.
            if (stayDataModel.pets?.isEmpty() == true) {
                LogManager.Remote.send(TAG,
                        "eventDescription", "Pets is empty, returning empty message",
                        "methodName", "calculateMessageText"
                )
            } else if (dateMsg.isNullOrEmpty()) {
                LogManager.Remote.send(TAG,
                        "eventDescription", "Date message empty, returning empty message",
                        "methodName", "calculateMessageText"
                )
            } else {
                if (stayDataModel.isExtendingExisting == true) {
                    // The other party is whichever of requester and provider is not self, matched
                    // by url.
                    val other = if (self.url == requester.url) provider else requester
                    defaultMessage = context.resources.getString(R.string.default_message_extending_existing_stay, other.first_name, self.first_name)
                } else {
                    // Only the requester gets the pet-and-date template. Anyone else gets the
                    // provider template.
                    if (self == stayDataModel.requester) {
                        //Get default message, choosing from recurring or simple message templates (only for the requester)
                        val defaultMessageResId = if (stayDataModel.isShowingRecurring) {
                            RoverTextUtils.getDefaultRecurringRequesterMessageByServiceShortName(
                                    stayDataModel.serviceType?.slug,
                                    config.isEnabled(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID)
                            )
                        } else {
                            RoverTextUtils.getDefaultRequesterMessageByServiceShortName(stayDataModel.serviceType?.slug)
                        }

                        var petNames = stayDataModel.pets?.joinToString(", ") { it.name }
                        val petsList = stayDataModel.pets
                        if (petsList != null && petsList.size > 1) {
                            // The pattern matches the last comma and everything after it, so "Rex,
                            // Fido, Bella" becomes "Rex, Fido & Bella". With one pet there is no
                            // comma and the name is left as is.
                            val lastCommaRegex = Regex(",([^,]*)$")
                            petNames = petNames?.replace(lastCommaRegex, " & ${petsList[petsList.size - 1].name}")
                        }
                        defaultMessage = context.resources.getString(defaultMessageResId, petNames, dateMsg)
                    } else {
                        defaultMessage = context.resources.getString(R.string.default_message_provider, requester.first_name, provider.first_name)
                    }
                }
            }
        }
        //Record the generated default message, or an empty one if none was generated.
        stayDataModel.default_message = defaultMessage.orEmpty()
        return defaultMessage
    }

    companion object {
        private const val TAG = "requestEditor"
    }
}

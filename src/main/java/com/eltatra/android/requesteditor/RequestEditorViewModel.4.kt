package com.eltatra.android.requesteditor

import android.content.Context
import android.os.Handler
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.ui.views.CatAnnouncementFactory
import com.eltatra.api.LogManager
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.CreationData
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.usebutton.merchant.e_2
import io.reactivex.disposables.a_2
import java.util.concurrent.TimeUnit
import javax.inject.Provider

open class RequestEditorViewModel(
	private val repository: RequestEditorRepository,
	private val config: Config,
	private val countryConfiguration: CountryConfiguration,
	private val context: Context,
	private val catAnnouncementFactory: CatAnnouncementFactory,
	private val apiKey: Provider<ApiKey>,
	private val roverData: RoverData,
	private val experimentClient: ExperimentClient
) : ViewModel() {

	// data containers (needed at both setup and during use)
	lateinit var stayDataModel: StayDataModel
	/**
	 * These lateinit fields must be assigned before any setup or send method runs. Reading one
	 * unassigned throws UninitializedPropertyAccessException.
	 */
	lateinit var self: Self
	lateinit var provider: PersonSummary
	lateinit var requester: PersonSummary

	// live data objects
	private val showSMSSection = MutableLiveData<SMSSectionState>()
	private val showPromoTermsOfService = MutableLiveData<PromoTermsOfServiceState>()
	private val notificationMessage = MutableLiveData<String>()
	private val showLoadingIndicator = MutableLiveData<Boolean>()
	private val showCatTooltip = MutableLiveData<Boolean>()

	// disposables
	private val disposables = a_2()

	// handlers
	private val loadingIndicatorHandler = Handler()
	/**
	 * Fires 20 s after a request starts. If the request has already finished, doFinally has
	 * cleared the indicator, so this does nothing. Otherwise it hides the spinner and shows the
	 * generic error.
	 */
	private val hideLoadingIndicatorRunnable = Runnable {
		if (showLoadingIndicator.value == true) {
			showLoadingIndicator.postValue(false)
			notificationMessage.postValue(context.getString(R.string.error_generic))
		}
	}

	fun getShowLoadingIndicator() = showLoadingIndicator

	fun getNotificationMessage() = notificationMessage


	// LOGIC SETUP
	// ********************************************************************************************
	private fun setUpPromoTOS() {
		var promoTermsOfServiceState: PromoTermsOfServiceState

		// CHATITIVE EXPERIMENT
		val chatitiveExperiments =
			experimentClient.checkAndReport(Experiment.Definition.CHATITIVE_OPT_IN_TOS)

		// Every result other than "control" may show the terms, but only to users without a phone
		// number on file.
		if (chatitiveExperiments == "control") {
			promoTermsOfServiceState = HidePromoTermsOfService
		} else {
			promoTermsOfServiceState = if (self.private_data.has_phone_number) {
				HidePromoTermsOfService
			} else {
				val termsUrl =
					countryConfiguration.urls?.termsOfServiceUrl ?: "https://www.petsitting.example/tos/"
				val privacyUrl =
					countryConfiguration.urls?.privacyPolicyUrl ?: "https://www.petsitting.example/privacy/"
				ShowPromoTermsOfService(termsUrl, privacyUrl)
			}
		}

		// Setup writes with value, so it must run on the main thread. Request paths use postValue
		// instead.
		showPromoTermsOfService.value = promoTermsOfServiceState
	}

	private fun setUpSMSSection(requesterUrl: String?) {
		val smsExperiments =
			experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION)
		var smsSectionState: SMSSectionState

		// Only "variant" preselects the checkbox. A stored opt-out preference is inverted (opted
		// out means unchecked), and with no preference the prompt default applies.
		if (smsExperiments == "variant") {
			smsSectionState = ShowSMSSection(
				R.string.text_me_when_x_replies,
				provider.first_name,
				showChecked = if (self.private_data.smsNotifyOptOutPreference == null) {
					self.private_data.smsPromptDefault()
				} else {
					!self.private_data.smsNotifyOptOutPreference
				}
			)
		} else {
			// Outside the variant, the section shows only when the requester is self, the prompt
			// is allowed, the country supports SMS and the stay is new.
			smsSectionState = if (requesterUrl == self.url
				&& self.private_data.showSmsPrompt()
				&& countryConfiguration.supportsSMS
				&& stayDataModel.mode == StayDataModel.Mode.NEW
			) {
				ShowSMSSection(
					R.string.text_me_when_x_replies,
					provider.first_name
				)
			} else {
				HideSMSSection
			}
		}


		showSMSSection.value = smsSectionState
	}

	private fun setUpCatTooltip() {
		// This is false when serviceType or allPets is null, or when the stay is not new.
		showCatTooltip.value = stayDataModel.serviceType?.let { serviceType ->
			stayDataModel.allPets?.let { allPets ->
				stayDataModel.mode ==
						StayDataModel.Mode.NEW && catAnnouncementFactory.shouldShowToolTip(
					context,
					serviceType,
					allPets
				)
			}
		} ?: false
		// The announcement is marked seen whether or not the tooltip is shown.
		catAnnouncementFactory.markAddCatSeen()
	}

	private fun sendSuccessAnalytics(
		urlId: String?,
		price: Int,
		currencyIso: String?,
		creationData: CreationData?
	) {
		val event = AnalyticEvent(AnalyticEvent.Type.Conv_Create)
		event.putExtra("serviceType", stayDataModel.serviceType)
		event.putExtra("conversationId", urlId)
		event.putExtra("totalPrice", price)
		event.putExtra("totalCurrency", currencyIso)
		// isNewCustomer is attached only behind the flag and when the creation reports a newly
		// created need.
		if (config.isEnabled(FeatureFlag.ROLLOUT_MARKETING_EVENTS_UPDATES)
			&& creationData != null
			&& creationData.createdNeed
		) {
			event.putExtra("isNewCustomer", repository.isNewCustomer())
		}
		event.send()

		// This event is sent only while no first conversation is recorded. Null pets count as an
		// empty list.
		if (!roverData.hasFirstConversationCreated()) {
			AnalyticEvent(AnalyticEvent.Type.FirstUniqueConversation)
				.putExtra("start_date", stayDataModel.stayStartDate)
				.putExtra("end_date", stayDataModel.stayEndDate)
				.putExtra("service_type", stayDataModel.serviceType)
				.putExtra("pet_type", PetHelper.petSelectionType(stayDataModel.pets ?: emptyList(), null))
				.putExtra("account_zip", roverData.selfZipCode)
				.send()
		}
	}

	// NETWORK CALLS
	// ********************************************************************************************
	private fun sendRequest(isDirectBooking: Boolean) {
		// Falls back to "US" when the config or the API-key lookup yields no country. The code is
		// only used to format the phone number.
		val countryCode =
			config.countryConfig?.getCountryConfigurationFromApiKey(apiKey.get())?.countryCode ?: "US"
		// A null or empty phone is sent as null, not passed to formatNumber.
		val phone = if (stayDataModel.phone.isNullOrEmpty()) {
			null
		} else {
			PhoneNumberUtils.formatNumber(stayDataModel.phone, countryCode)
		}

		// The indicator is shown before any branching, so every exit below must clear it: the
		// early returns do so directly, and the network paths do so through doFinally.
		showLoadingIndicator.postValue(true)
		// loading-indicator timeout
		loadingIndicatorHandler.postDelayed(hideLoadingIndicatorRunnable, TimeUnit.SECONDS.toMillis(20L))

		// Edit mode never creates a conversation. It only updates add-ons and then returns, and a
		// missing conversationId is reported as a generic error.
		if (StayDataModel.Mode.EDIT == stayDataModel.mode) {
			if (stayDataModel.conversationId != null) {
				if (stayDataModel.isShowingRecurring) {
					updateRecurringStayAddons()
				} else {
					updateStayAddOns()
				}
			} else {
				showLoadingIndicator.postValue(false)
				notificationMessage.postValue(context.getString(R.string.error_generic))
			}
			return
		}

		// The service is matched by type. A null services list or no match aborts with a user
		// error and a remote log entry.
		val service = stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }
		if (service == null) {
			notificationMessage.postValue(context.getString(R.string.error_generic))
			showLoadingIndicator.postValue(false)
			LogManager.Remote.send("null_service_when_creating_request")
			return
		}

		if (stayDataModel.isShowingRecurring) {
			disposables.b(repository.createRecurringConversationWithTime(
				apiKey.get(),
				service,
				stayDataModel.stayDayTimes,
				stayDataModel.pets,
				phone,
				stayDataModel.smsOptOut,
				stayDataModel.requester,
				stayDataModel.message,
				stayDataModel.original_conversation,
				stayDataModel.activeBookingAddOns
			)
				.doFinally { showLoadingIndicator.postValue(false) }
				.subscribe(
					{ recurringConversation ->
						recurringConversationCreated(recurringConversation, isDirectBooking)
						trackOnSendEvent(isDirectBooking, true, recurringConversation.url_id())
					},
					{
						// The error is parsed once and reused for analytics, the log and the user
						// message.
						val error = parseError(it)
						sendErrorAnalytics("${it.message} $error")
						sendConversationErrorLog(it, true, error, isDirectBooking)
						notificationMessage.postValue(error)
						trackOnSendEvent(isDirectBooking, false, null)
					}))
		} else {
			disposables.b(repository.createConversationWithTime(
				apiKey.get(),
				service,
				stayDataModel.stayDateTimes,
				stayDataModel.pets,
				phone,
				stayDataModel.smsOptOut,
				stayDataModel.requester,
				stayDataModel.message,
				stayDataModel.original_conversation,
				e_2.c(context),
				stayDataModel.activeBookingAddOns
			)
				.doFinally { showLoadingIndicator.postValue(false) }
				.subscribe(
					{ conversation ->
						conversationCreated(conversation, isDirectBooking)
						trackOnSendEvent(isDirectBooking, true, conversation.url_id())
					},
					{
						val error = parseError(it)
						sendErrorAnalytics("${it.message} $error")
						sendConversationErrorLog(it, false, error, isDirectBooking)
						notificationMessage.postValue(error)
						trackOnSendEvent(isDirectBooking, false, null)
					}))
		}
	}

}

/*
 * Drives the availability calendar screen. It builds presentation flags by comparing the stored
 * self with the person set through init, and wraps repository calls for settings, the survey and
 * the own profile, sending analytics along the way. The survey flow holds state: getSurvey caches
 * the survey, selectItem picks one of its options, and submitSelection posts that option's key.
 * Each submit outcome publishes a snackbar on snackbarPresentation. init should run first, because
 * isMe and toolbarTitle read loader.person.
 */
package com.eltatra.android.ui.calendar.avail

import android.content.Context

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.LogManager
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import com.eltatra.api.models.calendar.ConfirmedAvailability
import com.eltatra.api.models.calendar.Survey
import com.eltatra.api.models.calendar.SurveyResponse
import com.eltatra.api.responses.OptionsResponse

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Provider

class AvailabilityCalendarPresenter
@Inject constructor(
    @UseAppContext private val context: Context,
    private val repository: AvailabilityCalendarRepository,
    private val analytics: AvailabilityCalendarAnalytics,
    private val roverData: RoverData,
    private val config: Config,
    val apiKey: Provider<ApiKey>,
    val loader: AvailCalLoader
) {

    var snackbarPresentation: PublishSubject<SnackbarPresentation> = PublishSubject.create()
    private var self: Self? = null

    var selectedOption: Survey.Option? = null
        private set

    private var survey: Survey? = null

    fun getAvailabilityCalendarPresentation(): AvailabilityCalendarPresentation {
        // URLs are compared as nullable values, so when both self and loader.person are missing,
        // null == null makes isMe true.
        val isMe = roverData.self?.url == loader.person?.url
        val serviceIsAway = roverData.self?.areAllActiveServicesAway() ?: false
        val serviceIsRepeatOnly = roverData.self?.areAllActiveServicesRepeatOnly() ?: false
        val isServiceAway = serviceIsAway && isMe
        // Away wins over repeat-only: if every active service is both away and repeat-only,
        // isServiceAway is true and isServiceRepeatOnly is false. Both flags stay false when
        // viewing someone else.
        val isServiceRepeatOnly = !serviceIsAway && serviceIsRepeatOnly && isMe

        val isConfigEnabled = config.isEnabled(FeatureFlag.ROLLOUT_WELCOME_BACK_REPEAT_ONLY_ANDROID)

        LogManager.Remote.send(EVENT_NAME, "eventDescription", "services are all away: $isServiceAway")
        LogManager.Remote.send(EVENT_NAME, "eventDescription", "services are all repeat only: $isServiceRepeatOnly")
        LogManager.Remote.send(EVENT_NAME, "eventDescription", "repeat only feature flag: $isConfigEnabled")

        // Only the repeat-only flag is gated by the feature flag; the away flag is passed through
        // unchanged.
        return AvailabilityCalendarPresentation(
                isMe,
                isServiceAway,
                isServiceRepeatOnly && isConfigEnabled)
    }

    fun shouldShowDogBuddyTooltips(): Boolean {
        // Returns true only when self and its private data both exist and the person migrated; any
        // missing piece falls through to false.
        roverData.self?.let { person ->
               person.private_data?.let { privateData ->
                    return privateData.migratedFromDogbuddy()
                }
        }
        return false
    }

    fun getCalendarSettings(personServices: List<Service>): Single<List<OptionsResponse.Meta<Service>>> =
            repository.getCalendarSettings(personServices)

    fun getSurvey(url: String): Single<Survey> =
            repository.getCalendarSurvey(url)
                    .doOnSuccess {
                        // Cached for selectItem and submitSelection; each successful fetch
                        // replaces the previous survey.
                        survey = it
                    }

    fun init(person: PersonSummary) {
        loader.person = person
    }

    fun onConfirmAvailability(confirmedAvailability: ConfirmedAvailability): Completable {
        analytics.modalGcaResponse(confirmedAvailability)
        return loader.updateAvailability(confirmedAvailability)
    }

    fun selectItem(index: Int) {
        // With no survey cached, the selection is cleared to null; an index outside the options
        // list throws.
        selectedOption = survey?.options?.get(index)
    }

    fun submitSelection(): Single<SurveyResponse> {
        // A local copy lets the mutable property be null-checked once and read consistently below.
        val survey = survey
        val selection = selectedOption?.key
        val url = survey?.url
        // Both the survey URL and the option key are required; otherwise the call fails at once,
        // still reporting the failure and showing the error snackbar.
        return if (url != null && selection != null) {
            repository.submitSelection(url, selection).doOnSuccess {
                analytics.holidaySurveySubmitSuccess(url)
                snackbarPresentation.onNext(
                        SnackbarPresentation(it.confirmationText ?: ""))
            }
                    .doOnError {
                        analytics.holidaySurveySubmitFail(url)
                        snackbarPresentation.onNext(SnackbarPresentation(context.getString(R.string.survey_error), true))
                    }
        } else {
            analytics.holidaySurveySubmitFail(url)
            snackbarPresentation.onNext(SnackbarPresentation(context.getString(R.string.survey_error), true))
            Single.error(IllegalStateException("Survey state is invalid. No survey or no option selected"))
        }
    }

    fun sendAnalyticsOnSettings() {
        analytics.clickOnSettings()
    }

    fun refreshMe(): Single<Self> =
            repository.getMe().doOnSuccess {
                // Also stored in roverData, so later presentation checks read the refreshed
                // profile.
                self = it
                roverData.storePerson(self)
            }

    fun sendSitterStatusAnalytics(status: String, personOpk: String) {
        analytics.updateSitterServiceStatus(status, personOpk)
    }

    fun toolbarTitle(): String =
            if (loader.person is Self) {
                context.getString(R.string.availability)
            } else {
                loader.person?.short_name ?: ""
            }

    companion object {
        private const val EVENT_NAME = "wbas_repeatOnly"
    }
}

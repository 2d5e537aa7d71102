package com.eltatra.android.meetandgreet

import androidx.appcompat.app.AppCompatActivity
import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Experiment
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Service class containing functionality to show and submit the meet and greet survey responses.
 */
class MeetAndGreetSurveyService @Inject constructor(
    val apiKey: Provider<ApiKey>,
    private val meetAndGreetSurveyClient: MeetAndGreetSurveyClient
) {

    companion object {
        const val EXTRA_CONV_URL = "conversation_url"
        const val SURVEY_CODE = 5163
    }

    private fun submit(
        conversation: Conversation,
        answer: Boolean,
        compositeDisposable: CompositeDisposable,
        ctx: AppCompatActivity
    ) {
        // The request runs under AsyncTaskWithDialog's transform, and both its result and any
        // error are ignored. The subscription is added to compositeDisposable, so disposing it
        // ends the request.
        Completable.fromSingle(
            meetAndGreetSurveyClient
                .putMeetAndGreetSurveyAnswer(conversation, answer)
        )
            .compose(AsyncTaskWithDialog.fromCompletable(ctx))
            .subscribe({}, {})
            .disposeBy(compositeDisposable)
    }

    /**
     * Make survey R Rover Dialog
     * @param conversation Conversation to which the survey is related
     * @param compositeDisposable used for disposal of objects linked to lifecycle
     * @param activity AppCompatActivity from which the method is called
     */
    fun makeSurveyDialog(
        conversation: Conversation,
        compositeDisposable: CompositeDisposable,
        activity: AppCompatActivity
    ): RRoverDialog {
        // If there is no other participant or no short name, the title is formatted with an empty
        // name.
        val sitterName = conversation.getOther(apiKey.get())?.short_name ?: ""
        val d = RRoverDialog.newInstance(
            activity.getString(R.string.meet_and_greet_survey_dialog_title, sitterName),
            activity.getString(R.string.meet_and_greet_survey_dialog_message),
            activity.getString(R.string.no),
            activity.getString(R.string.yes),
            RRoverDialog.Style.NEUTRAL
        )

        // The secondary ("no") button submits false. The dialog is dismissed as soon as the
        // request starts, without waiting for it to finish.
        d.setSecondaryClickListener {
            submit(conversation, false, compositeDisposable, activity)
            d.dismiss()
        }

        // The primary ("yes") button submits true.
        d.setPrimaryClickListener {
            submit(conversation, true, compositeDisposable, activity)
            d.dismiss()
        }

        return d
    }

    /**
     * Method handling how and when to show the MeetAndGreetSurvey depending on user experiments and conversation eligibility
     * @param conversation Conversation to which the survey is related
     * @param experimentClient Used to report exposure to the survey experiment
     * @param config Used to check the configuration for meet and greet surveys
     * @param activity AppCompatActivity from which the method is called
     * @param compositeDisposable used for disposal of objects linked to lifecycle
     */
    fun showMeetAndGreetSurveyIfNeeded(
        conversation: Conversation?,
        experimentClient: ExperimentClient,
        config: Config,
        activity: AppCompatActivity,
        compositeDisposable: CompositeDisposable
    ) {
        // only show the survey to eligible conversations in the experiment's variant group
        conversation?.let { conv ->
            if (conv.eligibleForMeetAndGreetSurvey) {
                // Exposure is reported for every eligible conversation before the group check, so
                // users outside "variant" are reported too.
                experimentClient.report(Experiment.Definition.MEET_AND_GREET_SURVEY)
                if (config.isInGroup(
                        Experiment.Definition.MEET_AND_GREET_SURVEY,
                        "variant"
                    )
                ) {
                    // The dialog is only shown for the "variant" group. It is shown with no
                    // fragment tag.
                    makeSurveyDialog(conv, compositeDisposable, activity)
                        .show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}

/*
 * Takes the survey URL from the conversation's own links and sends the wrapped answer there, so
 * callers never build the address themselves.
 */
package com.eltatra.api.meetandgreet

import com.eltatra.api.models.Conversation
import io.reactivex.Single
import javax.inject.Inject

class MeetAndGreetSurveyClient @Inject constructor(private val surveyApi: MeetAndGreetSurveyApi) {

    fun putMeetAndGreetSurveyAnswer(conversation: Conversation, answer: Boolean): Single<MeetAndGreetSurvey> {
        return surveyApi.putMeetAndGreetSurveyAnswer(conversation.urls.meet_and_greet_survey, MeetAndGreetSurvey(answer))
    }
}

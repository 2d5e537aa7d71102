/*
 * Sends the answer with PUT to a URL supplied by the caller instead of a fixed path.
 */
package com.eltatra.api.meetandgreet

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface MeetAndGreetSurveyApi {
    @PUT
    fun putMeetAndGreetSurveyAnswer(@Url url: String, @Body body: MeetAndGreetSurvey): Single<MeetAndGreetSurvey>
}

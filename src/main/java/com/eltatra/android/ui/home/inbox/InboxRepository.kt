package com.eltatra.android.ui.home.inbox

import com.eltatra.android.RoverData
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Inbox
import com.eltatra.api.profile.ProfileClient

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Provider

class InboxRepository @Inject constructor(private val profileClient: ProfileClient,
                                          private val roverData: RoverData,
                                          private val apiKeyProvider: Provider<ApiKey>) {

    /**
     * The inboxes shown as tabs, in tab order.
     */
    fun getInboxes(): List<Inbox> = Inbox.displayedInboxes().sortedBy { it.tabOrder }

    /**
     * First name of the person the inbox is filtered by, loaded from the profile.
     */
    fun getPersonName(personUrl: String): Single<String> =
        profileClient.getProfile(personUrl).map { it.first_name ?: "" }
}

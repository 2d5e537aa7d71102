/*
 * Fetches the signed-in user's record and saves favorite-sitter flags. getSelf asks the user
 * client for the current user and caches a successful result in RoverData; on any error it falls
 * back to the cached copy. saveFavoriteSitter sends the flag on the io scheduler.
 */
package com.eltatra.android.ui.profile

import com.eltatra.android.RoverData
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.Self
import com.eltatra.api.profile.ProfileClient
import com.eltatra.api.profile.UserClient
import com.eltatra.api.responses.RelationshipsResponse
import io.reactivex.Single
import javax.inject.Inject

class ProfileRepository @Inject constructor(val client: ProfileClient,
                                            val userClient: UserClient,
                                            val roverData: RoverData,
                                            val schedulers: RoverSchedulers) {

    fun getSelf(): Single<Self> = userClient.startGetMe()
            .map { updatedSelf ->
                roverData.storeSelf(updatedSelf)
                updatedSelf
            }
            .onErrorResumeNext {
                Single.just(roverData.self)
            }

    fun saveFavoriteSitter(url: String, isFavorite: Boolean): Single<RelationshipsResponse> {
        return client.saveFavoriteSitter(url, isFavorite)
                .subscribeOn(schedulers.io())
    }
}

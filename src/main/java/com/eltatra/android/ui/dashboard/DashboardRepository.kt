/*
 * Reads dashboard data from the shared app data store and formats today's date. Each getter falls
 * back to an empty string, false or the current time when data is missing.
 */
package com.eltatra.android.ui.dashboard

import com.eltatra.android.RoverData
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.TodayItem
import io.reactivex.Single
import javax.inject.Inject

class DashboardRepository @Inject constructor(private val roverData: RoverData, private val uiDates: UIDates){

    fun getName() = roverData.self?.first_name ?: ""

    fun getProfilePicture() = roverData.self?.profileOrFallbackPhoto?.icon ?: ""

    val visitInProgress: Boolean
        get() = roverData.pendingVisits.any { it.isActive }

    fun getConversation(url: String): Single<Conversation> {
        // defer postpones the lookup until subscription, so each subscriber reads the store at
        // that moment.
        return Single.defer { Single.just(roverData.getConversation(url)) }
    }

    fun getToday(): String {
        return uiDates.format(ShortDate.today(), DisplayFormat.DayFullWithDateShort)
    }

    val areAllActiveServicesAway: Boolean
        get() = roverData.self?.areAllActiveServicesAway() ?: false

    fun getLastUpdate(): LongDate {
        // When no update time is recorded for today items, the current time is returned.
        return roverData.getLastUpdated(TodayItem::class.java) ?: LongDate.now()
    }

    fun getProfileUrl(): String {
        return roverData.self?.url ?: ""
    }
}

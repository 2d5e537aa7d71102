/*
 * Supplies the cancellation screens with values read from the hosting activity's launch intent:
 * two URL strings told apart by qualifier names, and a service type, all reached through the
 * Activity that CancellationFragmentModule binds.
 */
package com.eltatra.android.ui.assignment.cancel.inject

import android.app.Activity
import com.eltatra.android.api.ServiceTypeSlug
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module(
    includes = [
        CancellationFragmentModule::class
    ]
)

class CancellationActivityModule {

    @Provides
    @Named(INQUIRY_URL)
    fun provideInquiryUrl(activity: Activity): String {
        // A missing extra yields an empty string rather than null.
        return activity.intent.getStringExtra("key_inquiry_url") ?: ""
    }

    @Provides
    fun provideServiceType(activity: Activity): ServiceTypeSlug {
        return activity.intent.getSerializableExtra("key_service_type") as ServiceTypeSlug
    }

    @Provides
    @Named(CANCELLABLE)
    fun provideCancellableUrl(activity: Activity): String {
        return activity.intent.getStringExtra("key_cancellation_url") ?: ""
    }

    companion object {
        const val CANCELLABLE = "cancellableUrl"
        const val INQUIRY_URL = "inquiryUrl"
    }
}

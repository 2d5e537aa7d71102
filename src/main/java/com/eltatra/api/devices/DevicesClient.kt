/*
 * Injectable wrapper over DevicesApi that puts device info and marketing analytics into one
 * request body.
 */
package com.eltatra.api.devices

import com.eltatra.api.common.RequestBodyWithAnalytics
import io.reactivex.Single
import javax.inject.Inject

internal class DevicesClient @Inject constructor(
    private val api: DevicesApi
) {
    fun postDeviceInfo(deviceInfo: DeviceInfo, marketingAnalytics: Map<String, String>): Single<DeviceInfo> {
        // Both arguments are passed through unchanged; the analytics map travels in the body next
        // to the device data.
        return api.postDeviceInfo(RequestBodyWithAnalytics(deviceInfo, marketingAnalytics))
    }
}

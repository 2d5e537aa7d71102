/*
 * Retrofit endpoint that POSTs device info together with analytics and emits the server's reply as
 * a Single.
 */
package com.eltatra.api.devices

import com.eltatra.api.common.RequestBodyWithAnalytics
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface DevicesApi {
    @POST("/api/v6/devices/")
    fun postDeviceInfo(@Body body: RequestBodyWithAnalytics<DeviceInfo>): Single<DeviceInfo>
}

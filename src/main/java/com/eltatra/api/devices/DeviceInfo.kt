/*
 * Holds one Android install's device, app and permission state as a Gson request body for device
 * registration; the JSON keys come from the annotations, and the platform fields are filled in the
 * class body.
 */
package com.eltatra.api.devices

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.LongDate
import com.eltatra.api.http.CommonHeaders

/**
 * Properties declared in the body sit outside the constructor, so the data class's equals,
 * hashCode, toString and copy ignore them.
 */
data class DeviceInfo(
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("os_version")
        val osVersion: String,
        @SerializedName("app_version")
        val appVersion: String,
        @SerializedName("last_opened")
        val lastOpened: LongDate?,
        @SerializedName("last_received_notification")
        val lastReceivedNotification: LongDate?,
        @SerializedName("advertising_tracking_enabled")
        val adTrackingEnabled: Boolean,
        @SerializedName("notifications_enabled")
        val notificationsEnabled: Boolean,
        @SerializedName("location_services_enabled")
        val locationServicesEnabled: Boolean,
        @SerializedName("camera_enabled")
        val cameraEnabled: Boolean,
        @SerializedName("microphone_enabled")
        val microphoneEnabled: Boolean,
        val uuid: List<String>?
) {
    /**
     * Read once as each instance is built, so later changes to the installation id never reach
     * existing objects.
     */
    @SerializedName("advertising_id")
    val advertisingId: String = CommonHeaders.installationId
    @SerializedName("device_type")
    val deviceType: String = "android"
    @SerializedName("source")
    val source: String = "android"
}

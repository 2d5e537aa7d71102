/*
 * StartupCheckException subtype with no added state or behaviour.
 */
package com.eltatra.android.deeplink

class GooglePlayServicesUnavailableException : StartupCheckException()

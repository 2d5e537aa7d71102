/*
 * StartupCheckException subtype with no fields, used to signal a startup failure.
 */
package com.eltatra.android.deeplink

class NotEnoughStorageSpaceException : StartupCheckException()

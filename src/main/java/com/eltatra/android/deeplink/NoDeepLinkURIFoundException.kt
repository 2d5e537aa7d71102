/*
 * StartupCheckException subtype, told apart from its siblings only by type.
 */
package com.eltatra.android.deeplink

class NoDeepLinkURIFoundException : StartupCheckException()

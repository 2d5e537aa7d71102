/*
 * Sealed set of three event kinds, a screen, an action or an error, each optionally tagged with a
 * client id and conversation URL. Only Action and Error pass a description upward.
 */
package com.eltatra.android.ui.dashboard.v2

sealed class SDVEvent(
    val clientId: String? = null,
    val conversationUrl: String? = null,
    val description: Any? = null
) {
    /**
     * The base constructor gets no description here, so it stays null for screens.
     */
    class Screen(val type: SDVScreen, clientId: String? = null, conversationUrl: String? = null) :
        SDVEvent(clientId, conversationUrl)

    class Action(
        val type: SDVAction,
        clientId: String? = null,
        conversationUrl: String? = null,
        description: Any? = null
    ) :
        SDVEvent(clientId, conversationUrl, description)

    class Error(val error: Throwable, clientId: String? = null, conversationUrl: String? = null, description: Any? = null) :
        SDVEvent(clientId, conversationUrl, description)
}

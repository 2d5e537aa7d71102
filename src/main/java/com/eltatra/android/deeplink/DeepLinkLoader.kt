/*
 * Declares the destinations a deep link can open, with one load call per screen. The launcher
 * builds an implementation per launch through MainDeepLinkLoaderWrapper and passes it to
 * DeeplinkParser.parseAndLoad, which calls these methods once it has matched a URI.
 */
package com.eltatra.android.deeplink

import android.net.Uri

/*
        Define the functions you need for each destination
 */
interface DeepLinkLoader {
    /**
     * Declared as var, so implementers must allow it to be set as well as read.
     */
    var deeplinkUrl: Uri

    /*
        Function declarations for destinations reachable through deeplinks.
     */
    fun loadConversation(conversationOpk: String, action: String?, openNewActivity: Boolean, isFailing: Boolean)

    fun loadRefer()

    fun loadInbox(inboxName: String?)

    fun loadMessageThread(personOpk: String)

    fun loadApiKey(username: String, apikey: String, next: String?)

    fun loadAssignmentUnit(auOpk: String, action: String?)

    fun loadRebook()

    fun loadDogs(dogOpk: String)

    fun loadLogin()

    fun loadHome()

    fun loadPromos()

    fun loadCalendar(showSettings: Boolean)

    fun loadReportCardList()

    fun loadWalk()

    fun loadAvailableAssignmentItems()

    fun loadAvailableAssignmentUnit(availAuOpk: String)

    fun loadFeedback()

    fun loadNotificationCenter()

    fun loadProfile(personOpk: String, section: String?, service_type: String?)

    fun loadToday(conversationId: String?)

    fun loadVisit(visitOpk: String)

    /**
     * Only title is nullable here; target and navigationControls must always be passed as strings.
     */
    fun loadWeb(url: String, title: String?, dialog: Boolean, target: String, navigationControls: String)

    fun loadSearch()

    fun loadCampaign(deeplinkUrl: String)

    fun loadSitterDashboard()

    fun loadAvailableInquiry(availInquiryOpk: String?)
}

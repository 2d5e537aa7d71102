/*
 * Resolves "rover" scheme URIs in two ways: deeplinkToApiUrl maps a few hosts to a RoverUrl
 * through api.createUrlWithOpk, and parseAndLoad sends each known host to one method on an
 * optional DeepLinkLoader. Both read the host, then take identifiers from path segments or query
 * parameters. Missing segments raise exceptions, which each method catches and turns into null or
 * false. isValidDeeplink runs parseAndLoad with no loader, so the same host and segment checks
 * decide validity without any navigation.
 */
package com.eltatra.android.deeplink

import android.net.Uri
import android.util.Log
import com.eltatra.api.Api
import com.eltatra.api.LogManager
import com.eltatra.api.RoverUrl
import com.eltatra.api.UrlKey
import javax.inject.Inject

class DeeplinkParser @Inject constructor(private val api: Api) {

    fun deeplinkToApiUrl(input: Uri): RoverUrl? {

        // Any other scheme returns null at once and logs nothing.
        if (input.scheme != "rover") {
            return null
        }

        // Hosts that read path[0] throw IndexOutOfBoundsException when there is no segment; the
        // catch below turns that into null.
        return try {
            val host = input.host
            val path = input.pathSegments

            when (host) {
                "messaging" -> api.createUrlWithOpk(UrlKey.MESSAGES, path[0])
                "inquiries" -> {
                    input.getQueryParameter("au")?.let { auOpk ->
                        api.createUrlWithOpk(UrlKey.ASSIGNMENT_UNITS, auOpk)
                    } ?:
                    api.createUrlWithOpk(UrlKey.ASSIGNMENT_INQUIRIES, path[0])
                }
                "visit" -> api.createUrlWithOpk(UrlKey.SERVICE_DELIVERIES, path[0])
                "conversations", "conversation" -> {
                    api.createUrlWithOpk(UrlKey.CONVERSATIONS, path[0])
                }
                "assignment-units" -> api.createUrlWithOpk(UrlKey.ASSIGNMENT_UNITS, path[0])
                else -> null
            }
        } catch (throwable: Throwable) {
            // Callers get null both here and for an unmapped host, so the two cases look the same
            // to them.
            LogManager.e(DeeplinkParser::class.java.simpleName, "could not parse uri", throwable)
            null
        }
    }

    /**
     * Null input gives false; otherwise true means parseAndLoad accepted the URI with no loader
     * attached.
     */
    fun isValidDeeplink(input: String?) : Boolean {
        return input?.let {
            val uri = Uri.parse(it)
            val isValid = parseAndLoad(uri, null)
            isValid
        } ?: false
    }

    /**
     * Returns true when the host is known and its required parts are present, and false for a
     * wrong scheme, an unknown host, a "web" link with no url, or any thrown exception.
     */
    fun parseAndLoad(input: Uri, loader: DeepLinkLoader?): Boolean {
        try {
            if (input.scheme != "rover") {
                // Throwing instead of returning sends a wrong scheme through the catch block, so
                // it is logged and reported remotely.
                throw IllegalArgumentException("only rover:// links supported")
            }

            val host = input.host
            val path = input.pathSegments

            // Set before dispatch, so the loader holds the URI even when the host is unknown or a
            // later step fails.
            loader?.deeplinkUrl = input

            when (host) {
                "home" -> {
                    loader?.loadHome()
                }
                "walk" -> {
                    loader?.loadWalk()
                }
                "calendar" -> {
                    val specialPath = path.takeIf { it.size > 0 }?.get(0)
                    loader?.loadCalendar(
                        specialPath != null && specialPath.equals("settings")
                    )
                }
                "inbox" -> {
                    val opk = path.takeIf { it.size > 0 }?.get(0)
                    loader?.loadInbox(opk)
                }
                "refer" -> {
                    loader?.loadRefer()
                }
                "promos" -> {
                    loader?.loadPromos()
                }
                "search" -> {
                    loader?.loadSearch()
                }
                "today" -> {
                    val taskListOpk = path.takeIf { it.size > 0 }?.get(0)
                    loader?.loadToday(taskListOpk)
                }
                "messaging" -> {
                    // This segment is required; without it path[0] throws and the result is false.
                    val threadOpk = path[0]
                    loader?.loadMessageThread(threadOpk)
                }
                "conversations", "conversation" -> {
                    val conversationOpk = path[0]
                    val locationOpk = if (path.size > 1) path[1] else null
                    // Needs a third segment that exactly matches "failing-inquiry".
                    val isFailingInquiry = path.size > 2 && path[2] == "failing-inquiry"
                    val isFromProviderPage = locationOpk != "contact-backup-providers" && locationOpk != "recommended-providers"
                    loader?.loadConversation(conversationOpk, locationOpk, isFromProviderPage, isFailingInquiry)
                }
                "visit" -> {
                    val transactionOpk = path[0]
                    loader?.loadVisit(transactionOpk)
                }
                "rebook" -> {
                    loader?.loadRebook()
                }
                "campaign" -> {
                    // The loader gets the whole URI string, not parsed parts.
                    loader?.loadCampaign(input.toString())
                }
                "dogs" -> {
                    val dogOpk = path[0]
                    loader?.loadDogs(dogOpk)
                }
                "members" -> {
                    val memOpk = path[0]
                    // The dog segment is optional, and the third argument is always null.
                    val dogOpk = if (path.size > 1) path[1] else null
                    loader?.loadProfile(memOpk, dogOpk, null)
                }
                "login" -> {
                    loader?.loadLogin()
                }
                "feedback" -> {
                    loader?.loadFeedback()
                }
                "web" -> {
                    val url = input.getQueryParameter("url")
                    val title = input.getQueryParameter("title")
                    val dialog = input.getQueryParameter("format")
                    // Defaults are "app" and "0". The dialog flag is set only when format equals
                    // "dialog".
                    val target = input.getQueryParameter("target") ?: "app"
                    val hideNavigationArrows = input.getQueryParameter("navigation_controls") ?: "0"

                    // Returns false without calling the loader, although deeplinkUrl is already
                    // set.
                    if (url == null) {
                        return false
                    } else {
                        loader?.loadWeb(url, title, "dialog".equals(dialog), target, hideNavigationArrows)
                    }
                }
                "notification-center" -> {
                    loader?.loadNotificationCenter()
                }
                "assignment-units" -> {
                    val auOpk = path[0]
                    val invOpk = if (path.size > 1) path[1] else null
                    loader?.loadAssignmentUnit(auOpk, invOpk)
                }
                "available-inquiries" -> {
                    // With no segment this loads the list; with a segment it loads that single
                    // inquiry.
                    if (path.size > 0) {
                        val inqOpk = path[0]
                        loader?.loadAvailableInquiry(inqOpk)
                    } else {
                        loader?.loadAvailableAssignmentItems()
                    }
                }
                "available-units" -> {
                    // Same list-or-item split as available-inquiries, with the branches in the
                    // opposite order.
                    if (path.size == 0) {
                        loader?.loadAvailableAssignmentItems()
                    } else {
                        val auOpk = path[0]
                        loader?.loadAvailableAssignmentUnit(auOpk)
                    }
                }
                "authorize" -> {
                    // Both segments are required; fewer than two throw, and the result is false.
                    val provider = path[0]
                    val opk = path[1]
                    val next = input.getQueryParameter("next")
                    loader?.loadApiKey(provider, opk, next)
                }
                "report-cards-list" -> {
                    loader?.loadReportCardList()
                }
                "inquiries" -> {
                    // The unit id comes from the query, the optional second id comes from path[1],
                    // and path[0] is ignored.
                    val auOpk = input.getQueryParameter("au")
                    if (auOpk != null) {
                        val invOpk = if (path.size > 1) path[1] else null
                        loader?.loadAssignmentUnit(auOpk, invOpk)
                    } else {
                        LogManager.Remote.send("inquiry deeplink missing auOpk", "url", input.toString())
                        // Returns true even though nothing loads, so isValidDeeplink counts this
                        // link as valid.
                        return true
                    }
                }
                else -> {
                    // unknown or missing host
                    return false
                }
            }
        } catch (ex: Throwable) {
            // Logs the error locally and reports it remotely with the full URI.
            Log.w("DeeplinkParser", "Error parsing deep link", ex)
            LogManager.Remote.send("deeplink_parse_error", ex, "deeplink", input.toString())
            return false
        }
        return true
    }

    /**
     * String overload that parses the input and delegates; any exception during parsing gives
     * null.
     */
    fun deeplinkToApiUrl(input: String): RoverUrl? {
        try {
            with(input) {
                return with(Uri.parse(this)) {
                    deeplinkToApiUrl(this)
                }
            }
        } catch (throwable: Throwable) {
            return null
        }
    }
}

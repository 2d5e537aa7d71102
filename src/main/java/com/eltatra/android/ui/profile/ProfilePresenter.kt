package com.eltatra.android.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.web.RoverUrlBehavior
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.api.LogManager
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.eltatra.api.models.ServiceFilter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Holds a viewed person's profile state and turns it into screen decisions: contact, favorite,
 * share and edit. It also picks the heart image and the snackbar messages. initPerson must run
 * before most methods, since they read the lateinit person. saveFavoriteSitter clears isComplete
 * until its request ends. triggerSnackbar then reads isComplete and isFavorite to choose a
 * message, and pushes it to snackbarPresentation. Share, edit and saved-list actions start
 * activities directly.
 */
class ProfilePresenter @Inject constructor(
    private val repository: ShareLinkRepository,
    private val config: Config,
    private val webViewLauncher: WebViewLauncher,
    private val activity: Activity,
    private val profileRepository: ProfileRepository,
    private val profileAnalytics: ProfileAnalytics,
    private val roverData: RoverData
) {
    /**
     * Set false when a save request is built, and true once it completes or fails.
     */
    var isComplete = false
    var isFavorite = false
        private set
    private lateinit var person: PersonSummary
    /**
     * A PublishSubject, so only observers already subscribed receive each snackbar.
     */
    var snackbarPresentation = PublishSubject.create<SnackbarPresentation>()

    fun canContact(): Boolean {
        // The authenticated context, when present, overrides the person's own flag
        val canContact = person.authenticatedContext.let { context ->
            if (context != null) context.canContact else person.canContact
        }
        // A missing flag counts as allowed. If the context says false, the result is false. With
        // no context and a null person flag, the result is true.
        return canContact == null || canContact == true
    }

    /**
     * Defaults to true when there is no authenticated context or it carries no flag.
     */
    fun canFavorite() = person.authenticatedContext?.canFavorite?.let { canFavorite ->
        canFavorite
    } ?: run {
        true
    }

    fun getFavoriteImagePresentation() = if (isFavorite) {
        FavoriteImagePresentation(imageDrawable = R.drawable.ic_favorite)
    } else {
        FavoriteImagePresentation(imageDrawable = R.drawable.ic_favorite_empty)
    }

    fun getSelf() = profileRepository.getSelf()

    fun getShowFavoriteWhileLoggedOut() = config.isEnabled(FeatureFlag.ROLLOUT_LOGGED_OUT_FAVORITING_ANDROID)

    fun initPerson(personSummary: PersonSummary) {
        person = personSummary
        // A person seen without an authenticated context starts as not favorited.
        isFavorite = personSummary.authenticatedContext?.isFavorite ?: false
    }

    /**
     * Any review at all is enough, even without approved or browsable services.
     */
    fun isProvider() = person.reviews_count > 0 || person.providesServices(ServiceFilter.APPROVED, ServiceFilter.BROWSABLE)

    fun isSelf() = person is Self

    /**
     * Makes a network request only for providers with referral urls. The result is true only if
     * the rollout flag is on and a shareable profile url comes back.
     */
    fun isShowShareProfile(isProvider: Boolean) = when {
        isProvider && person.urls?.promotion_and_referral_urls != null ->
            repository
                    .getPromotionAndReferralsUrl(person.urls!!.promotion_and_referral_urls!!)
                    .map {
                        config.isEnabled(FeatureFlag.ROLLOUT_SHARE_SITTER_PROFILE_ANDROID)
                                && it.shareable_member_profile_url != null
                    }
        else -> Single.just(false)
    }

    fun navigateToSavedSittersListPage(context: Context) {
        LogManager.Remote.send(
                "savedSitters",
                "eventDescription",
                "sitter profile page - sitter profile view saved sitters list")

        // The remote log and this analytics event are sent before the saved sitters screen is
        // launched.
        profileAnalytics.sendViewListEvent(personOpk = person.url_id())

        context.run {
            ReactNativeActivity.startActivity(this, ReactNativeActivity.newSavedSittersPageIntent(this))
        }
    }

    fun openEditActivity() {
        val intent = webViewLauncher.showEmbedded(person.urls.web_edit_profile)
            .setTitle(activity.getString(R.string.edit))
            .setUrlBehavior(RoverUrlBehavior.CLOSE_ON_ROVER_URLS)
            .build()
        // Only editing one's own profile uses a request code, so only that edit reports a result
        // back.
        if (isSelf()) {
            // Only editing one's own profile uses a request code, so only that edit reports a
            // result.
            activity.startActivityForResult(intent, ProfileActivity.REQUEST_PROFILE_REFRESH)
        } else {
            activity.startActivity(intent)
        }
    }

    fun saveFavoriteSitter(): Completable {
        // The status reflects the state before the tap. The request asks for the opposite of the
        // current isFavorite, and isFavorite itself is not changed here.
        val status = if (isFavorite) "unsave" else "save"

        // The analytics event and the remote log fire when this method is called, even if the
        // returned Completable is never subscribed.
        profileAnalytics.sendHeartTapEvent(
            status = status,
            personOpk = person.url_id())

        LogManager.Remote.send(
                "savedSitters",
                "eventDescription",
                "sitter profile page - save sitter button tapped, status: $status")
        isComplete = false
        return profileRepository
                .saveFavoriteSitter(
                        url = person.urls.as_requester_relationship,
                        isFavorite = !isFavorite)
                .ignoreElement()
                .doOnComplete { isComplete = true }
                .doOnError { isComplete = true }
    }

    @SuppressLint("CheckResult")
    fun shareProfile() = when {
        person.urls?.promotion_and_referral_urls != null ->
            repository
                    .getPromotionAndReferralsUrl(person.urls!!.promotion_and_referral_urls!!)
                    .flatMapCompletable {
                        // The chooser and its analytics event are only reached after the shareable
                        // url has been fetched.
                        Intent()
                                .apply {
                                    action = Intent.ACTION_SEND
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, it.shareable_member_profile_url)
                                }.also {
                                    profileAnalytics.sendShareSitterProfileTapEvent(personOpk = person.url_id())
                                    activity.startActivity(Intent.createChooser(it, null))
                                }.let {
                                    Completable.complete()
                                }
                    }
        else -> Completable.complete()
    }

    /**
     * With the logged-out rollout on, being a provider is enough. Otherwise the person must also
     * be someone else, and the user must be logged in.
     */
    fun shouldShowFavoriteMenuItem() = if (getShowFavoriteWhileLoggedOut()) {
        isProvider()
    } else {
        isProvider() && !isSelf() && roverData.isLoggedIn()
    }

    fun toggleFavorite() {
        isFavorite = isFavorite.not()
    }

    fun triggerSnackbar(context: Context, success: Boolean) {
        // Once the request has finished, isFavorite is read as is; before that, its inverse is
        // used. With isComplete true and isFavorite true, a success shows the added message with
        // its action.
        val favoriting = if (isComplete) isFavorite else !isFavorite

        val confirmationMessage = when {
            (success && favoriting) ->
                context.getString(R.string.saved_sitters_added_confirmation)
            (success && !favoriting) ->
                context.getString(R.string.saved_sitters_removed_confirmation)
            else ->
                context.getString(R.string.error_generic)
        }
        snackbarPresentation.onNext(SnackbarPresentation(
            text = confirmationMessage,
            showAction = success && favoriting))
    }
}

/*
 * Turns rebooking relationship history into list rows and routes taps on them. loadHistory maps
 * each repository result into an optional promoted-service row placed first, followed by one
 * history row per relationship, phrased from the requester's or provider's side by the
 * relationship type. Each tap handler records an analytics event before leaving the screen. The
 * destination is a deep link, the request editor, the stay screen or a profile, chosen by service
 * type and an experiment group.
 */
package com.eltatra.android.rebook

import android.app.Activity
import android.content.res.Resources

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.config.Config
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.requesteditor.RequestEditorActivity
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.stay.UpdateStayActivity
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Service
import com.eltatra.api.rebook.RelationshipHistory
import com.eltatra.api.rebook.RelationshipType

import io.reactivex.Single

import javax.inject.Inject

class RebookPresenter @Inject constructor(
  private val activity: Activity,
  private val analytics: RebookAnalytics,
  private val config: Config,
  private val deepLinkLauncher: DeepLinkLauncher,
  private val experimentClient: ExperimentClient,
  private val repository: RebookRepository,
  private val resources: Resources
) {

    /**
     * As requester, the other person is the provider, shown by short name and profile photo.
     * Otherwise the other person is the requester, the title is built from their pets' names, and
     * there is one avatar per pet.
     */
    private fun createHistoryPresentation(
    type: RelationshipType,
    relationship: RelationshipHistory
  ): RebookPresentationItem = with(relationship) {
        val otherPerson = if (type == RelationshipType.AS_REQUESTER) {
            provider
        } else {
            requester
        }
        val requesterUrl = requester.url
        val providerUrl = provider.url
        val title = if (type == RelationshipType.AS_REQUESTER) {
            otherPerson.short_name
        } else {
            PetHelper.petNames(otherPerson.pets, true)
        }
        val subtitle = if (type == RelationshipType.AS_REQUESTER) {
            null
        } else {
            resources.getString(R.string.pets_of, requester.first_name)
        }
        val avatarImages = if (type == RelationshipType.AS_REQUESTER) {
            listOf(otherPerson.profileOrFallbackPhoto.icon)
        } else {
            requester.pets.map { it.icon }
        }
        // Keeps bookable types that are browsable or assignment grooming, then swaps each for the
        // provider's service with the same slug. Types the provider lacks are dropped, so this
        // list can be shorter than bookableServices.
        val historyServices = bookableServices
            .filter { it.isBrowsable || it.isAssignmentGrooming() }
            .mapNotNull { serviceType -> provider.services.find { it.type.slug == serviceType.slug } }

        // Null when no kept service matches the most recent service URL, for instance when that
        // service was filtered out above.
        val recentBookingText =
            historyServices.find { it.url == mostRecentServiceUrl }?.let { recentService ->
                resources.getString(R.string.most_recent_booking, recentService.name)
            }
        val services = historyServices.map { service ->
            RebookHistoryService(
                service.name,
                ServiceTypeFromSlug.getServiceType(service.type),
                service.type.action,
                service
            )
        }

        // The banner is only shown to the availability banner experiment's variant group
        val isRebookAvailabilityEnabled = config.isInGroup(Experiment.Definition.REBOOK_AVAILABILITY_BANNER, "variant")
        val rebookingBanner = rebookingBanner.takeIf { isRebookAvailabilityEnabled }

        RebookHistoryPresentation(
            otherPerson,
            requesterUrl,
            providerUrl,
            title,
            subtitle,
            avatarImages,
            recentBookingText,
            services,
            rebookingBanner
        )
    }

    /**
     * Requires an action, since rebookService launches the action of an assignment grooming type
     * as a deep link.
     */
    private fun Service.Type.isAssignmentGrooming(): Boolean =
        hasAction() && ServiceTypeFromSlug.getServiceType(this) == ServiceTypeSlug.ASSIGNMENT_GROOMING

    /**
     * The promoted service is read inside map, once for each emitted history result, and never
     * depends on the history itself.
     */
    fun loadHistory(type: RelationshipType): Single<RebookPresentation> {
        return repository.loadHistory(type).map { relationshipHistory ->
            val promoPresentation = repository.promotedService()?.let { result ->
                RebookPromoPresentation(
                    result.service.name,
                    RebookPromoAnalytics(result.zip, result.service),
                    ServiceTypeFromSlug.getServiceType(result.service).icon,
                    result.service.action
                )
            }
            val historyPresentation = relationshipHistory.map { createHistoryPresentation(type, it) }.toList()
            val presentation = if (promoPresentation != null) listOf(promoPresentation) + historyPresentation
                               else historyPresentation

            // Counts history rows only, so a screen holding just the promo still reports empty
            // history.
            RebookPresentation(
                historyPresentation.isEmpty(),
                presentation
            )
        }
    }

    /**
     * Sends the promo click event and a fixed groom analytics call before launching the promo's
     * deep link.
     */
    fun navigatePromotion(presentation: RebookPromoPresentation) {
        analytics.promoClickEvent(presentation.analytics)
        analytics.sendAnalyticsFor("groom")
        deepLinkLauncher.launch(activity, presentation.actionDeepLink)
    }

    fun rebookService(
        service: Service,
        providerUrl: String,
        requesterUrl: String,
        serviceAnalytics: RebookServiceAnalytics
    ) {
        analytics.serviceRebookEvent(serviceAnalytics)
        // Assignment grooming skips the experiment and opens the type's action link. Other
        // services report exposure to the conversation-create rollout first, then branch on its
        // group.
        if (service.type.isAssignmentGrooming()) {
            deepLinkLauncher.launch(activity, service.type.action)
        } else {
            experimentClient.report(Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE)
            if (config.isInGroup(Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE, "variant")) {
                // The request editor receives only the service type, while the stay screen below
                // receives the whole service.
                RequestEditorActivity.start(activity, providerUrl, requesterUrl, service.type)
            } else {
                UpdateStayActivity.start(
                    activity, providerUrl, requesterUrl, service
                )
            }
        }
    }

    /**
     * Records the profile event, then opens the other person's profile by URL.
     */
    fun showProfile(
        otherPerson: PersonSummary,
        profileAnalytics: RebookProfileAnalytics
    ) {
        analytics.profileRebookEvent(profileAnalytics)
        FragmentHelper.showProfile(activity, otherPerson.url, null)
    }
}

/**
 * Same value as the analytics key sent in navigatePromotion.
 */
internal const val GROOM_PROMO = "groom"

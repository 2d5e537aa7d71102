/*
 * Supplies the service selection list with rows built from the presenter's services list, showing
 * each row's name, description, icon, new label, assignment badge and promotion banner. Dog
 * walking and drop-in services are paired with the presenter's assignment walk and drop-in types.
 * That pairing controls the badge, the promotion lookup and the ConsolidatedService returned by
 * getServices. The ANDROID_BRANDING experiment is checked in getView to choose the row layout and
 * again in bind to choose the boarding title. update asks the presenter to refresh and reports
 * success or failure to the listener.
 */
package com.eltatra.android.ui.serviceselection

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.api.models.AssignmentConfig
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Service
import javax.inject.Inject

class ConsolidatedServiceSelectionAdapter @Inject constructor(
    private val consolidatedServicesPresenter: ConsolidatedServicesPresenter,
    private val experimentClient: ExperimentClient


) : BaseAdapter() {

    /**
     * If this is null, update still runs, but its outcome is dropped.
     */
    var listener: Listener? = null

    /**
     * Maps a browse service by slug: dog walking gives the presenter's walk type, drop-in gives
     * its drop-in type, and every other slug gives null.
     */
    private fun assignmentServiceFromService(service: Service.Type): Service.Type? {
        val serviceTypeSlug = ServiceTypeFromSlug.serviceTypeFromSlug(service.slug)

        return when (serviceTypeSlug) {
            ServiceTypeSlug.DOG_WALKING -> consolidatedServicesPresenter.assignmentWalkType
            ServiceTypeSlug.DROP_IN -> consolidatedServicesPresenter.assignmentDropInType
            else -> null
        }
    }


    private fun bind(
        view: View,
        service: Service.Type,
        promotion: AssignmentConfig.Promotion?
    ) {
        val title = view.findViewById<TextView>(R.id.title)
        val description = view.findViewById<TextView>(R.id.description)
        val type = view.findViewById<ImageView>(R.id.icon)
        val isNew = view.findViewById<View>(R.id.is_new)
        val assignmentBadge = view.findViewById<View>(R.id.assignment_badge)
        val promoTitle = view.findViewById<TextView>(R.id.assignment_promo)

        //If the branding experiment shows the variant - boarding uses the title-case name
        val variant = experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)
        // The title changes only when the result is exactly "variant" and the service is boarding;
        // it then uses the singular quantity of the boarding_title_case plural.
        if ("variant" == variant && ServiceTypeFromSlug.getServiceType(service)==ServiceTypeSlug.BOARDING){

            title.text = view.context.resources.getQuantityText(R.plurals.boarding_title_case, 1)

        }else {
            title.text = service.name
        }
        description.text = service.description
        isNew.visibility = if (service.show_new_label) View.VISIBLE else View.GONE
        type.setImageResource(ServiceTypeFromSlug.getServiceType(service).icon)

        // The badge shows only when the service has a non-null assignment counterpart.
        if (assignmentServiceFromService(service) != null) {
            assignmentBadge.visibility = View.VISIBLE
        } else {
            assignmentBadge.visibility = View.GONE
        }

        // set up the assignment promo banner
        if (promotion != null) {
            // The banner text comes from the promotion found for the row's assignment type; a null
            // promotion hides the banner.
            promoTitle.visibility = View.VISIBLE
            promoTitle.text = promotion.text.serviceSelectorTitle
        } else {
            promoTitle.visibility = View.GONE
        }
    }

    override fun getCount(): Int {
        // Count and items read the presenter's list live, so they reflect its current contents.
        return consolidatedServicesPresenter.services.size
    }

    override fun getItem(position: Int): Service.Type {
        return consolidatedServicesPresenter.services[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they stay the same across updates only while the order of services
        // does.
        return position.toLong()
    }

    /**
     * Get the underlying services relating to this distinct item in the Service list.
     */
    fun getServices(position: Int): ConsolidatedService {

        val browseService = consolidatedServicesPresenter.services[position]
        // assignService is null for any service that is neither dog walking nor drop-in.
        val assignService = assignmentServiceFromService(browseService)

        return ConsolidatedService(browseService, assignService)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var view = convertView

        //AB test - item layout depends on the branding experiment
        val layoutRes = when(experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)){
            "variant" ->      R.layout.service_selection_item_v2
            else ->    R.layout.service_selection_item
        }

        // Only a null convertView inflates layoutRes; a recycled view is bound as it is.
        if (convertView == null) {
            view = View.inflate(parent?.context,layoutRes, null)
        }

        val service = getItem(position)
        val assignmentServiceType = assignmentServiceFromService(service)
        // Services without a pairing pass a null assignment type to servicePromotion.
        val promotion = consolidatedServicesPresenter.servicePromotion(assignmentServiceType)
        bind(view!!, consolidatedServicesPresenter.services[position], promotion)

        return view
    }

    fun update() {
        // The ?: Unit makes each lambda evaluate to Unit even when listener is null.
        consolidatedServicesPresenter.update({
            listener?.onServicesUpdated() ?: Unit
        }) { listener?.onServicesFailed() ?: Unit }
    }

    /**
     * Receives the outcome of update: one callback for success and one for failure.
     */
    interface Listener {

        fun onServicesUpdated()

        fun onServicesFailed()
    }
}

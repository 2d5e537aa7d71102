/*
 * Shows available inquiries in a RecyclerView and chooses one of two row layouts for each item. An
 * item whose inquiry service type matches the grooming slug gets the grooming row, and every other
 * item gets the standard row. The layout resource id also serves as the view type, so
 * onCreateViewHolder maps it back to the matching holder class. Both holders receive the same
 * onClick lambda, which sends a RequestClick analytics event and then emits the inquiry on
 * inquirySelected. Assigning items refreshes the whole list.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.api.models.Inquiry

import io.reactivex.subjects.PublishSubject

class AvailableInquiryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AvailableInquiryPresentation> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, even when the new list equals the old one,
            // because nothing is diffed.
            notifyDataSetChanged()
        }

    /**
     * Runs before the inquiry is emitted, so the analytics event is always sent first. For
     * example, a tap on the third of five rows sends rowPosition "2" and rowCount "5".
     */
    private val onClick: (Inquiry, Int) -> Unit = { inquiry, position ->
        AnalyticEvent(AnalyticEvent.Type.RequestClick)
                .putExtra("inquiryID", inquiry.url_id())
                .putExtra("rowPosition", position.toString())
                .putExtra("rowCount", itemCount.toString())
                .putExtra("inquiryType", inquiry.timeFrame)
                .send()
        inquirySelected.onNext(inquiry)

    }

    /**
     * As a PublishSubject it delivers only to current subscribers, and clicks made before
     * subscribing are not replayed.
     */
    val inquirySelected: PublishSubject<Inquiry> = PublishSubject.create()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned layout id is the view type that onCreateViewHolder switches on.
        return if (items[position].inquiry.serviceType == ServiceTypeSlug.ASSIGNMENT_GROOMING.slug) {
            R.layout.listitem_grooming_inquiry
        } else {
            R.layout.listitem_inquiry
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroomingInquiryViewHolder -> {
                holder.bind(items[position], position)
            }
            is AvailableInquiryViewHolder -> {
                holder.bind(items[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than the grooming layout falls through to the standard row.
        when (viewType) {
            R.layout.listitem_grooming_inquiry -> {
                val view = inflater.inflate(R.layout.listitem_grooming_inquiry, parent, false)
                holder = GroomingInquiryViewHolder(view, onClick)
            }
            else -> {
                val view = inflater.inflate(R.layout.listitem_inquiry, parent, false)
                holder = AvailableInquiryViewHolder(view, onClick)
            }
        }

        return holder
    }
}

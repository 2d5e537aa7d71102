/*
 * Shows the ad-hoc visits that the presenter returns and lets the user start one. A tapped item
 * goes to presenter.confirmStart. On success the host activity finishes and opens
 * ActiveVisitActivity, passing the emitted value as pendingVisitID. A green how-to hint is
 * appended to the header, and tapping the header opens presenter.getHowToLink through the deep
 * link launcher. Each subscription is tied to compositeDisposable through disposeBy.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity
import com.eltatra.android.ui.inbox.v1.RoverEmptyView
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.AdHocVisit
import javax.inject.Inject

class StartAdHocVisitFragment : BaseRoverFragment() {
    @Inject lateinit var presenter: StartAdHocVisitPresenter
    @Inject lateinit var deepLinkLauncher: DeepLinkLauncher
    private lateinit var adapter: StartAdhocVisitAdapter

    override fun updateAnalyticsValues() {
        screenName = "ad-hoc-list"
        pageCategory = "rover-card"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once in onCreate, so it outlives view recreation, and each item tap
        // calls adhocAction.
        adapter = StartAdhocVisitAdapter(requireContext(), this::adhocAction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_start_adhoc_visit, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getItems()
        // This runs on every view creation, but each new view brings a freshly inflated header, so
        // the hint is appended only once per view.
        setupHowToLink()
    }

    private fun adhocAction(adHocVisit: AdHocVisit) {
        presenter.confirmStart(adHocVisit)
                .observeOn(schedulers.mainThread())
                .subscribe({
                               // The host is finished before the next activity starts, so the
                               // start screen is not left in the back stack behind the active
                               // visit.
                               var intent = Intent(requireActivity(), ActiveVisitActivity::class.java)
                               intent.putExtra("pendingVisitID", it)
                               requireActivity().finish()
                               requireActivity().startActivity(intent)
                           }, {
                               // A failure is only logged, so the list stays on screen and the
                               // user can tap again.
                               LogManager.d(this.javaClass.simpleName, "Couldn't start visit")
                           }).disposeBy(compositeDisposable)
    }

    private fun getItems(){
        val items = presenter.getAdhocVisits()
        // hasContent switches the header and list against the empty view. For example, zero visits
        // shows only RoverEmptyView.
        val hasContent = items.isNotEmpty()

        requireView().findViewById<TextView>(R.id.header).setVisible(hasContent)
        requireView().findViewById<RecyclerView>(R.id.recycler).setVisible(hasContent)
        requireView().findViewById<RoverEmptyView>(android.R.id.empty).setVisible(!hasContent)

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        adapter.items = items
    }

    private fun setupHowToLink(){
        // Append the highlighted "how to" hint below the existing header text
        val builder = SpannableStringBuilder(requireView().findViewById<TextView>(R.id.header).text)
        builder.append("\n")
        // start records where the hint begins, so the span colors only the appended text. For
        // example, a header of "Visits" gives start 7, just after the newline.
        val start = builder.length
        builder.append(getText(R.string.start_adhoc_visit_message_how_to_link))
        val color = ResourcesCompat.getColor(resources, R.color.green_600, null)
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, 0)
        requireView().findViewById<TextView>(R.id.header).text = builder

        // The emitted value and any error are ignored here. The click handler reads getHowToLink
        // only when the header is tapped, so an early tap gets whatever getHowToLink returns at
        // that moment.
        presenter.loadHowToLink()
                .observeOn(schedulers.mainThread())
                .subscribe({}, {}).disposeBy(compositeDisposable)

        // The whole header is the click target, including its original text, not just the green
        // hint.
        requireView().findViewById<TextView>(R.id.header).setOnClickListener {
            deepLinkLauncher.launch(requireContext(), presenter.getHowToLink())
        }
    }
}

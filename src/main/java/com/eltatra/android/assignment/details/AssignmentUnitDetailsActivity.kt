/*
 * Hosts the status tracker screen. onCreate sets up the toolbar and a list backed by the adapter.
 * onStart subscribes to the presenter's stream on the io scheduler and gives each emitted list to
 * the adapter on the main thread, and onStop disposes that subscription. The inquiry is read
 * lazily from the launching intent. Footer taps come back through onFooterViewClicked.
 */
package com.eltatra.android.assignment.details

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.api.models.Inquiry

import io.reactivex.disposables.Disposable

import javax.inject.Inject

const val EXTRA_INQUIRY = "inquiry"
/**
 * Seconds the presenter waits after each tracker request completes before it requests the tracker
 * again.
 */
const val DELAY_SECONDS = 10L

/**
 * Status tracker of one booked assignment unit, for the owner. Started with the inquiry in the
 * EXTRA_INQUIRY extra; the tracker is polled every DELAY_SECONDS while the screen is shown, and the
 * footer (the provider) opens the provider's profile.
 */
class AssignmentUnitDetailsActivity : BaseRoverActivity(), AssignmentUnitDetailsViewInterface {

    @Inject
    lateinit var assignmentUnitDetailsPresenter: AssignmentUnitDetailsPresenter

    /**
     * Set in onCreate, so it is ready before onStart subscribes and assigns rows to it.
     */
    private lateinit var adapter: AssignmentUnitDetailsAdapter

    /**
     * Replaced on every onStart so that onStop can cancel the current stream.
     */
    private var trackerDisposable: Disposable? = null

    /**
     * The first access happens in onCreate, so a missing or wrongly typed extra fails the cast
     * there.
     */
    private val inquiry: Inquiry by lazy { intent.getSerializableExtra(EXTRA_INQUIRY) as Inquiry }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assignment_unit_details)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        // The slug is computed once from the inquiry, and the footer row uses it for its subtitle.
        adapter = AssignmentUnitDetailsAdapter(this, ::onFooterViewClicked, ServiceTypeFromSlug.getServiceTypeSlug(inquiry))
        findViewById<RecyclerView>(R.id.statusTrackerList).apply {
            layoutManager = LinearLayoutManager(this@AssignmentUnitDetailsActivity)
            adapter = this@AssignmentUnitDetailsActivity.adapter
        }
    }

    override fun onStart() {
        super.onStart()
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        // An inquiry without a url becomes an empty string, which the presenter turns into an
        // immediate error. The progress bar is then hidden and the toast is shown.
        trackerDisposable = assignmentUnitDetailsPresenter.observeStatusTracker(inquiry.url ?: "")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ items ->
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                // Each emission replaces the whole list, and the adapter's setter redraws every
                // row.
                adapter.list = items
            }, {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                // An error ends the stream, so polling stays stopped until the next onStart.
                Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
            })
    }

    override fun onStop() {
        // Polling stops while the screen is not visible.
        trackerDisposable?.dispose()
        super.onStop()
    }

    /**
     * Only footer rows with a provider carry a non-empty URL, so taps without one are ignored.
     */
    override fun onFooterViewClicked(personUrl: String) {
        if (personUrl.isNotEmpty()) {
            FragmentHelper.showProfile(this, personUrl, null)
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "assignment-unit-details"
        pageCategory = "inbox"
    }
}

/*
 * Each page is tied to one relationship type, read from the arguments that newInstance writes. The
 * list loads once when the view is created and again on every pull to refresh. Results are handled
 * on the main thread, and both loading spinners are cleared however the load ends. A failed load
 * keeps whatever list is already shown and adds a toast and a log entry.
 */
package com.eltatra.android.rebook

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltatra.android.R
import com.eltatra.android.arg
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.rebook.RelationshipType
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_rebook.*

/**
 * This fragment provides a list of people (requesters or providers) that users
 * previously have booked with for the purpose of "rebook" functionality.
 */
internal class RebookFragment : BaseRoverFragment() {

    @Inject
    lateinit var presenter: RebookPresenter

    @Inject
    lateinit var adapter: RebookAdapter

    // Read from the fragment arguments under KEY_RELATIONSHIP_TYPE, so the fragment must be built
    // with newInstance for this to resolve.
    private val type: RelationshipType by arg(KEY_RELATIONSHIP_TYPE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rebook, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // Requesters see sitter-themed empty text; every other type sees client-themed text.
        if (type == RelationshipType.AS_REQUESTER) {
            emptyView.setText(R.string.empty_sitters_title, R.string.empty_sitters_message)
        } else {
            emptyView.setText(R.string.empty_clients_title, R.string.empty_clients_message)
        }

        // Initial load
        loadHistory()

        swipeRefreshLayout.setOnRefreshListener { loadHistory() }
    }

    private fun loadHistory() {
        presenter.loadHistory(type)
            .observeOn(schedulers.mainThread())
            .doFinally {
                swipeRefreshLayout.isRefreshing = false
                loadingIndicator.setVisible(false)
            }
            .subscribe({ presentation ->
                emptyView.setVisible(presentation.isHistoryEmpty)
                recyclerView.setVisible(true)

                // submitList hands the new items to the adapter, replacing the list shown before a
                // refresh.
                adapter.submitList(presentation.items)
            }, { error ->
                if (adapter.currentList.isEmpty()) {
                    emptyView.setVisible(true)
                }

                Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show()
                Log.w(TAG, "Error loading history", error)
            })
            .disposeBy(compositeDisposable)
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    companion object {
        private const val TAG = "RebookFragment"
        private const val KEY_RELATIONSHIP_TYPE = "key_relationship_type"

        fun newInstance(type: RelationshipType): RebookFragment {
            return RebookFragment().apply {
                arguments = Bundle().apply {
                    // The enum is stored as a Serializable so the type survives fragment
                    // recreation along with its arguments.
                    putSerializable(KEY_RELATIONSHIP_TYPE, type)
                }
            }
        }
    }
}

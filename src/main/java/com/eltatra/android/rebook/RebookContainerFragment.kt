/*
 * Hosts the rebook screen: a view pager of per-type pages with a tab row above it. Once the view
 * exists, it creates the page adapter and links the tabs to the pager. It then asks the presenter
 * for the relationship types and hands them to the adapter on the main thread. The number of types
 * decides whether the tabs show and how the app bar looks, and selecting a tab reports that type's
 * name for analytics.
 */
package com.eltatra.android.rebook

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.rebook.RelationshipType
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_rebook_container.*

internal class RebookContainerFragment : BaseRoverFragment() {

    @Inject
    lateinit var presenter: RebookContainerPresenter

    private lateinit var pageAdapter: RebookContainerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rebook_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        pageAdapter = RebookContainerAdapter(requireContext().resources, childFragmentManager)

        rebookPager.adapter = pageAdapter
        rebookTabLayout.setupWithViewPager(rebookPager)

        presenter.getTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ types ->
                pageAdapter.types = types

                // With one type, for example only AS_REQUESTER, the tab row is hidden, the app bar
                // takes the secondary background and its elevation below becomes zero; two or more
                // types give visible tabs, the primary background and four dp of elevation.
                rebookTabLayout.setVisible(types.size > 1)

                val background = if (types.size > 1) {
                    R.color.background_primary
                } else {
                    R.color.background_secondary
                }

                rebookAppBarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), background))

                val tabElevation = if (types.size > 1) {
                    resources.getDimensionPixelOffset(R.dimen.four_dp).toFloat()
                } else {
                    0f
                }

                val stateListAnimator = StateListAnimator()
                val anim = ObjectAnimator.ofFloat(view, "elevation", tabElevation)
                // An empty state set matches every view state, so the app bar always rests at
                // tabElevation whatever its pressed or scrolled state.
                stateListAnimator.addState(intArrayOf(), anim)
                rebookAppBarLayout.stateListAnimator = stateListAnimator
            }, { error ->
                LogManager.Remote.send("relationship_types_fetch_error", error)
            }).disposeBy(compositeDisposable)

        // Moving the pager on a tab click comes from the listener that setupWithViewPager adds, so
        // this override only reports analytics.
        rebookTabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(rebookPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Relies on tab positions lining up with the order of pageAdapter.types.
                val type = pageAdapter.types[tab.position]
                presenter.sendAnalyticsFor(type.name)
            }
        })
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }
}

/*
 * Shows the more menu as a vertical list of views built from items the presenter supplies.
 * onViewCreated gives the presenter the fragment's composite disposable, then subscribes to
 * getItems on the main thread and rebuilds the root layout on each emission. Errors are sent to
 * remote logging and the current menu is left unchanged. Each item kind maps to its own view, and
 * clicks on referral and navigation rows go both to the presenter and to analytics. All
 * subscriptions here are disposed through compositeDisposable.
 */
package com.eltatra.android.ui.home.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.ui.referrals.NavigationReferralHeader
import com.eltatra.android.ui.widgets.DetailLineView
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.fragment_more_menu.*

import javax.inject.Inject

class MoreMenuFragment : BaseRoverFragment() {
    @Inject lateinit var presenter: MoreMenuPresenter

    companion object {
        const val TAG = "MoreMenuFragment"
    }

    /**
     * Subscribes to the presenter's click handling and also reports analytics; a null option is
     * still passed to both.
     */
    private fun onOptionSelected(clickedItem: MoreMenuOption?) {
        presenter.onItemClicked(clickedItem).subscribe().disposeBy(compositeDisposable)
        presenter.sendAnalyticsOnOptionClicked(clickedItem)
    }

    /**
     * Removes every existing child first, so repeated emissions replace the menu rather than
     * append to it; the when needs no else because MoreMenuItem is sealed.
     */
    private fun redrawMenuItems(items: List<MoreMenuItem>) {
        root.removeAllViews()
        val views = items.map { viewType ->
            when (viewType) {
                is Title -> TextView(requireContext()).apply {
                    text = viewType.text
                    TextViewCompat.setTextAppearance(this, R.style.RTxt_Body2_Bold)
                    setTextColor(ContextCompat.getColor(context, R.color.neutral_700))
                    layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        marginStart = resources.getDimensionPixelOffset(R.dimen.sixteen_dp)
                        marginEnd = resources.getDimensionPixelOffset(R.dimen.sixteen_dp)
                    }
                }
                is Referral -> NavigationReferralHeader(requireContext()).apply {
                    init(viewType.isProvider)
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        bottomMargin = resources.getDimensionPixelOffset(R.dimen.twenty_four_dp)
                    }
                    // A click reports the referral's option, which may be null.
                    setOnClickListener { onOptionSelected(viewType.option) }
                }
                // Line is an object, so it is matched by equality instead of by type like the
                // other branches.
                Line -> View(requireContext()).apply {
                    setBackgroundResource(R.color.neutral_300)
                    val height = resources.getDimensionPixelOffset(R.dimen.separator_height)
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, height).apply {
                        topMargin = resources.getDimensionPixelOffset(R.dimen.twenty_four_dp)
                        bottomMargin = resources.getDimensionPixelOffset(R.dimen.twenty_four_dp)
                        marginStart = resources.getDimensionPixelOffset(R.dimen.sixteen_dp)
                        marginEnd = resources.getDimensionPixelOffset(R.dimen.sixteen_dp)
                    }
                }
                is NavigationItem -> DetailLineView(requireContext()).apply {
                    setSettingOptionStyle(
                        viewType.title,
                        viewType.leftIcon,
                        viewType.leftIconTint,
                        viewType.subtitle,
                        viewType.showArrow,
                        viewType.showAlert
                    )
                    setOnClickListener { onOptionSelected(viewType.option) }
                }
            }
        }

        // All views are built before any is added, and they are added in item order, so the list
        // order sets the on-screen order.
        views.forEach {
            root.addView(it)
        }
    }

    /**
     * Inflates without attaching to the container; the root used in redrawMenuItems comes from
     * this layout through the synthetic import.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_more_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachDisposable(compositeDisposable)
        presenter.getItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { items -> redrawMenuItems(items) }, { error ->
                LogManager.Remote.send("error_populating_more_menu", error)
            })
            .disposeBy(compositeDisposable)
    }

    override fun updateAnalyticsValues() {
        screenName = "more"
        pageCategory = "more"
    }
}

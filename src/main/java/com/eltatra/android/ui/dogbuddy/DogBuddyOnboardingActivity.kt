/*
 * Shows a three-page onboarding pager under a confetti animation, then sends the user on once
 * onboarding is marked as viewed. onCreate builds the pages from the presenter's current Self,
 * with different second and third pages for sitters and owners. A scroll listener fades in the
 * end-of-pager buttons as the last page comes into view. Owners get one button that marks
 * onboarding as viewed. Sitters can skip or open an embedded profile editor, whose result
 * refreshes Self before the same mark-and-finish path runs. That path starts the intent or deep
 * link passed in through newIntent and then finishes the activity.
 */
package com.eltatra.android.ui.dogbuddy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.konfetti.buildWithDefaults
import com.eltatra.android.ui.onboarding.CirclePageIndicator
import com.eltatra.android.ui.web.RoverUrlBehavior
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.models.Self

import javax.inject.Inject

import nl.dionsegijn.konfetti.KonfettiView

class DogBuddyOnboardingActivity : BaseRoverActivity() {

    @Inject lateinit var presenter: DogBuddyOnboardingPresenter
    @Inject lateinit var webViewLauncher: WebViewLauncher

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dogbuddy_onboarding)

        setupViewPager()
        setupButtons()
        startConfetti()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result for this request code starts the refresh, whatever resultCode says, so
            // cancelling the editor also ends onboarding.
            REQUEST_EDIT_PROFILE -> refreshSelfAndFinish()
        }
    }

    override fun onBackPressed() {
        val viewPager = findViewById<ViewPager>(R.id.pager)
        when (viewPager.currentItem) {
            // On the first page the activity tries to move its task to the back, and finishes only
            // if that fails; on any later page Back steps to the previous page instead.
            0 -> if (!moveTaskToBack(true)) supportFinishAfterTransition()
            else -> viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    private fun setupViewPager() {
        val self = presenter.getSelf()
        // A missing Self, private_data or migration_status is treated as an owner.
        val userIsSitter = self?.private_data?.migration_status?.isSitter ?: false
        val pages = when (userIsSitter) {
            true -> getSitterPages(self)
            false -> getOwnerPages(self)
        }
        val adapter = Adapter(this, pages)
        findViewById<ViewPager>(R.id.pager).apply {
            this.adapter = adapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // position is the page on the left of the scroll. With three pages, position 2
                    // shows the buttons fully, and position 1 shows them from an offset of 0.5
                    // onward; at an offset of 0.75 the alpha is (0.75 - 0.5) * 2 = 0.5. Anything
                    // earlier hides them.
                    when {
                        position >= adapter.count - 1 -> // last
                            updateButtonVisibility(show = true, alpha = 1f)
                        position == adapter.count - 2 && positionOffset >= 0.5 -> // second to last
                            updateButtonVisibility(show = true, alpha = (positionOffset - 0.5f) * 2f)
                        else -> // any other page
                            updateButtonVisibility(show = false, alpha = 0f)
                    }
                }
            })
        }
        findViewById<CirclePageIndicator>(R.id.circles).setViewPager(findViewById(R.id.pager))
    }

    private fun setupButtons() {
        // Skip and Get started both go straight to marking onboarding as viewed, without opening
        // the profile editor.
        findViewById<Button>(R.id.skipButton).apply { setOnClickListener { markAsViewedAndFinish() } }
        findViewById<Button>(R.id.getStartedButton).apply { setOnClickListener { markAsViewedAndFinish() } }
        findViewById<Button>(R.id.completeProfileButton).apply { setOnClickListener { launchEditProfile() } }
    }

    private fun startConfetti() {
        findViewById<KonfettiView>(R.id.viewKonfetti).buildWithDefaults(this)
    }

    private fun getSitterPages(self: Self?): List<PageInfo> {
        val pages = mutableListOf<PageInfo>()
        // The first page greets the user by first name and shows the profile or fallback photo,
        // using empty strings when Self is null; the sitter and owner lists share this page and
        // differ only in the strings of the later pages.
        pages.add(PageInfo(title = getString(R.string.dogbuddy_onboarding_1_title, self?.first_name ?: ""), body = getString(R.string.dogbuddy_onboarding_1_body), imageUrl = self?.getProfileOrFallbackPhoto()?.getIcon() ?: ""))
        pages.add(PageInfo(getString(R.string.dogbuddy_onboarding_2_title_sitter), getString(R.string.dogbuddy_onboarding_2_body_sitter)))
        pages.add(PageInfo(getString(R.string.dogbuddy_onboarding_3_title_sitter), getString(R.string.dogbuddy_onboarding_3_body_sitter)))
        return pages
    }

    private fun getOwnerPages(self: Self?): List<PageInfo> {
        val pages = mutableListOf<PageInfo>()
        pages.add(PageInfo(title = getString(R.string.dogbuddy_onboarding_1_title, self?.first_name ?: ""), body = getString(R.string.dogbuddy_onboarding_1_body), imageUrl = self?.getProfileOrFallbackPhoto()?.getIcon() ?: ""))
        pages.add(PageInfo(getString(R.string.dogbuddy_onboarding_2_title_owner), getString(R.string.dogbuddy_onboarding_2_body_owner)))
        pages.add(PageInfo(getString(R.string.dogbuddy_onboarding_3_title_owner), getString(R.string.dogbuddy_onboarding_3_body_owner)))
        return pages
    }

    private fun updateButtonVisibility(show: Boolean, alpha: Float) {
        // The role is read again from the presenter on each scroll callback, so it follows
        // whatever getSelf returns at that moment rather than the value used to build the pages.
        val userIsSitter = presenter.getSelf()?.private_data?.migration_status?.isSitter ?: false
        // Sitters get skip and complete-profile, while owners get get-started; when show is false,
        // all three buttons are gone.
        val ownerButtonVisibility = if (userIsSitter || !show) View.GONE else View.VISIBLE
        val sitterButtonVisibility = if (userIsSitter && show) View.VISIBLE else View.GONE

        findViewById<Button>(R.id.skipButton).apply {
            visibility = sitterButtonVisibility
            this.alpha = alpha
        }

        findViewById<Button>(R.id.completeProfileButton).apply {
            visibility = sitterButtonVisibility
            this.alpha = alpha
        }

        findViewById<Button>(R.id.getStartedButton).apply {
            visibility = ownerButtonVisibility
            this.alpha = alpha
        }

        // The page indicator fades against the buttons, so at a button alpha of 0.5 both are half
        // visible and on the last page the dots disappear.
        findViewById<CirclePageIndicator>(R.id.circles).alpha = 1f - alpha
    }

    private fun launchEditProfile() {
        // Nothing launches when getSelf returns null. The wizard URL is preferred over the general
        // edit-profile URL, and the result returns through onActivityResult under
        // REQUEST_EDIT_PROFILE.
        presenter.getSelf()?.apply {
            startActivityForResult(
                webViewLauncher.showEmbedded(private_data.wizard_complete_profile_url ?: urls.web_edit_profile)
                        .setTitle(getString(R.string.complete_profile_webview_title))
                        .setUrlBehavior(RoverUrlBehavior.CLOSE_ON_ROVER_URLS)
                        .build(),
                REQUEST_EDIT_PROFILE
            )
        }
    }

    private fun refreshSelfAndFinish() {
        // Onboarding is marked as viewed even if the refresh fails, because doAfterTerminate covers
        // both outcomes.
        presenter.refreshSelf()
            .compose(AsyncTaskWithDialog.fromSingle(this))
            .observeOn(schedulers.mainThread())
            .doAfterTerminate { markAsViewedAndFinish() }
            .subscribe()
            .disposeBy(compositeDisposable)
    }

    /**
     * doFinally runs after success, error or disposal, so the next screen opens and this activity
     * finishes even if marking onboarding as viewed fails. An explicit next intent wins over a
     * next link, and with neither extra set, the home deep link is used.
     */
    private fun markAsViewedAndFinish() {
        presenter.markOnboardingAsViewed()
            .observeOn(schedulers.mainThread())
            .doFinally {
                val nextIntent = intent.getParcelableExtra<Intent>(EXTRA_NEXT_INTENT)
                when (nextIntent) {
                    null -> deepLinkLauncher.launch(
                        this,
                        Uri.parse(intent.getStringExtra(EXTRA_NEXT_LINK) ?: "rover://home"),
                        true
                    )
                    else -> startActivity(nextIntent)
                }
                finish()
            }
            .subscribe()
            .disposeBy(compositeDisposable)
    }

    /**
     * imageUrl defaults to empty for pages that carry no picture.
     */
    private data class PageInfo(val title: String, val body: String, val imageUrl: String = "")

    private class Adapter(val activity: Activity, val pages: List<PageInfo>) : PagerAdapter() {
        /**
         * Each page object is its own view, as returned by instantiateItem, so plain equality
         * identifies it.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean = view == o

        override fun getCount(): Int = pages.size

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as View)
        }

        /**
         * A new page view is built on each call and attached to the container; destroyItem removes
         * it again when the pager drops that page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = DogBuddyOnboardingView(activity)
            val pageInfo = pages[position]
            view.bind(pageInfo.title, pageInfo.body, pageInfo.imageUrl)
            container.addView(view)
            return view
        }
    }

    companion object {

        /**
         * Request code that onActivityResult matches to return from the profile editor.
         */
        private const val REQUEST_EDIT_PROFILE = 1

        /**
         * Each newIntent overload sets only one of these extras, and markAsViewedAndFinish checks
         * EXTRA_NEXT_INTENT first.
         */
        private const val EXTRA_NEXT_LINK = "next_link"
        private const val EXTRA_NEXT_INTENT = "next"

        @JvmStatic
        fun newIntent(context: Context, nextDeeplink: String?): Intent =
            Intent(context, DogBuddyOnboardingActivity::class.java)
                .putExtra(EXTRA_NEXT_LINK, nextDeeplink)

        @JvmStatic
        fun newIntent(context: Context, nextIntent: Parcelable?): Intent =
            Intent(context, DogBuddyOnboardingActivity::class.java)
                .putExtra(EXTRA_NEXT_INTENT, nextIntent)
    }
}

/*
 * Hosts the screen for starting an ad-hoc visit. It inflates a layout with a toolbar and places
 * StartAdHocVisitFragment in the content frame, and it sets result code 7 at creation.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity

class StartAdHocVisitActivity: BaseRoverActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_white_appbar_with_content)
        setupToolbar()

        // Replace only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment and replacing it would throw it away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, StartAdHocVisitFragment()).commit()
        }

        setResult(7)
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.start_adhoc_visit)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_24dp)
        // The close icon finishes with the result code already set in onCreate.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "ad-hoc-list"
        pageCategory = "rover-card"
    }
}

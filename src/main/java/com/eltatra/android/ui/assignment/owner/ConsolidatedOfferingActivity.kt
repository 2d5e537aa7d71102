/*
 * Hosts ConsolidatedOfferingFragment inside an app-bar layout and passes through the service types
 * and optional defaults given to newInstance. newInstance packs the four values into the launch
 * intent as extras, and onCreate reads them back under the same keys and casts them to the
 * fragment's argument types. The fragment is added only on first creation, so after recreation the
 * fragment manager restores it instead.
 */
package com.eltatra.android.ui.assignment.owner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.Service
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class ConsolidatedOfferingActivity : RoverActivity() {

    companion object {
        private const val KEY_ASSIGNMENT_SERVICE_TYPE = "KEY_ASSIGNMENT_SERVICE_TYPE"
        private const val KEY_DEFAULT_PREFERENCE = "KEY_DEFAULT_PREFERENCE"
        private const val KEY_DEFAULT_TIME = "KEY_DEFAULT_TIME"
        private const val KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE"

        /**
         * JvmOverloads generates Java overloads that omit the trailing defaults, and a null
         * default is read back as null by onCreate.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            context: Context,
            service: Service.Type,
            assignmentService: Service.Type,
            defaultTimeFrame: Inquiry.TimeFrame? = null,
            defaultPreference: ConsolidatedPreference? = null
        ): Intent {
            return Intent(context, ConsolidatedOfferingActivity::class.java).apply {
                putExtra(KEY_SERVICE_TYPE, service)
                putExtra(KEY_ASSIGNMENT_SERVICE_TYPE, assignmentService)
                putExtra(KEY_DEFAULT_TIME, defaultTimeFrame)
                putExtra(KEY_DEFAULT_PREFERENCE, defaultPreference)
            }
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
        pageCategory = "notRequired"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appbar_with_content)

        // Clearing the title leaves only the navigation icon, which behaves like the back button.
        findViewById<Toolbar>(R.id.toolbar).title = null
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        if (savedInstanceState == null) {
            val fragment = ConsolidatedOfferingFragment.newInstance(
                intent.getSerializableExtra(KEY_SERVICE_TYPE) as Service.Type,
                intent.getSerializableExtra(KEY_ASSIGNMENT_SERVICE_TYPE) as Service.Type,
                intent.getSerializableExtra(KEY_DEFAULT_TIME) as Inquiry.TimeFrame?,
                intent.getSerializableExtra(KEY_DEFAULT_PREFERENCE) as ConsolidatedPreference?
            )

            // replace is used rather than add, so anything already in content_frame is removed.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit()
        }
    }
}

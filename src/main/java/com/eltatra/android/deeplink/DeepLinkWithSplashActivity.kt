/*
 * Shows a splash layout while the inherited startup checks run. A two-second minimum is passed to
 * the checks, a spinner fades in after two seconds, and a startup-time transaction starts before
 * the base onStart and stops after the base onStop.
 */
package com.eltatra.android.deeplink

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ProgressBar
import com.eltatra.android.R
import com.eltatra.android.tracking.TransactionMetric
import java.util.concurrent.TimeUnit

/**
 * Define an alternate to [DeepLinkReceiverActivity] that includes a splash screen.
 */
class DeepLinkWithSplashActivity : DeepLinkReceiverActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val launchIntent = intent
        // A launcher tap that only brings an existing task to the front, with no action extra,
        // closes this screen at once.
        if ((launchIntent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && Intent.ACTION_MAIN.equals(launchIntent.action) && !launchIntent.hasExtra("action")) {
            finish()
        } else {
            findViewById<ProgressBar>(R.id.progress).indeterminateDrawable
                    .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            // The spinner starts hidden so onResume can fade it in.
            findViewById<ProgressBar>(R.id.progress).alpha = 0f
        }

    }

    override fun onResume() {
        super.onResume()
        findViewById<ProgressBar>(R.id.progress).animate().alpha(1f).setStartDelay(2000L).start()
    }


    override val minSplashTime: Long
        get() = TimeUnit.SECONDS.toMillis(2)

    override fun onStart() {
        devLogger.startTransaction(TransactionMetric.APP_STARTUP_TIME)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        devLogger.stopTransaction()
    }
}

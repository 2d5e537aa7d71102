/*
 * Screen for locking or unlocking a service's rates; the rates_locked intent extra decides which
 * wording and action apply. onCreate must create the view model before initLockRates, because
 * initLockRates observes its LiveData and starts loading through onCreated. When online, the
 * add-ons it loads fill a list inside the rates card. The primary button disables itself, sends an
 * analytics event and calls updateLockRates. On success, updateLockRates returns RESULT_OK with
 * the launching intent and finishes; on failure, it shows a snackbar and enables the button again.
 */
package com.eltatra.android.lockrates

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.conversation.LockRatesAdapter
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.parseError
import com.eltatra.android.utils.rx.disposeBy

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import javax.inject.Inject

import retrofit2.HttpException

class LockRatesActivity : BaseRoverActivity() {

    private lateinit var viewModel: LockRatesViewModel
    private lateinit var snackbar: Snackbar
    private lateinit var name: String
    /**
     * Defaults to false when the extra is missing, so the screen shows the lock wording.
     */
    private var ratesLocked = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var networkConnection: NetworkConnection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before initLockRates, which needs it for observing and for onCreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[LockRatesViewModel::class.java]
        setContentView(R.layout.activity_lock_rates)
        setupToolbar()
        initLockRates()
    }

    override fun updateAnalyticsValues() {
        screenName = "lock-rates"
        pageCategory = "inbox"
    }

    private fun initLockRates() {
        val dialog = AsyncTaskWithDialog.createProgressDialog(this)
        // Missing extras become empty strings, so the view model and the string formats always
        // receive non-null values.
        val customerUrl = intent.getStringExtra("customer_url") ?: ""
        val serviceType = intent.getStringExtra("service_type") ?: ""
        val conversationUrl = intent.getStringExtra("conversation_url") ?: ""
        name = intent.getStringExtra("requester_name") ?: ""
        ratesLocked = intent.getBooleanExtra("rates_locked", false)

        // Locked rates get the unlock wording, otherwise the lock wording; the unlock title and
        // both messages insert the requester name, and each message also inserts the service type.
        if (ratesLocked) {
            findViewById<TextView>(R.id.lockratestitle)
                .text = getString(R.string.lock_rates_details_cell_label_unlock, name)
            findViewById<TextView>(R.id.message)
                .text = getString(R.string.lock_rates_view_message_unlock, name, serviceType)
            findViewById<Button>(R.id.primaryButton)
                .text = getString(R.string.lock_rates_view_button_unlock)
        } else {
            findViewById<TextView>(R.id.lockratestitle)
                .text = getString(R.string.lock_rates_view_title_lock)
            findViewById<TextView>(R.id.message)
                .text = getString(R.string.lock_rates_view_message_lock, name, serviceType)
            findViewById<Button>(R.id.primaryButton)
                .text = getString(R.string.lock_rates_view_button_lock)
        }

        // Only true shows the progress dialog; false or null dismisses it.
        viewModel.showLoadingIndicator.observe(this, Observer { isLoading ->
            when (isLoading) {
                true -> dialog.show()
                else -> dialog.dismiss()
            }
        })
        // Offline, nothing is requested and the rates card is never made visible; only the
        // connection dialog appears.
        if (networkConnection.isConnected()){
            viewModel.onCreated(customerUrl, ratesLocked, conversationUrl)
            // The first and second values of each emission go to the adapter in that order, and
            // the rates title shows only when rates are already locked.
            viewModel.addOns.observe(this, Observer { addOns ->
                findViewById<TextView>(R.id.ratesTitle).setVisible(ratesLocked)
                findViewById<CardView>(R.id.lockRatesCard).visible()
                findViewById<RecyclerView>(R.id.ratesRecyclerView).apply {
                    // Each emission replaces the layout manager and adapter with new ones.
                    layoutManager = LinearLayoutManager(this@LockRatesActivity)
                    adapter = LockRatesAdapter(
                        this@LockRatesActivity,
                        addOns.first,
                        addOns.second
                    )
                }
            })
        } else {
            networkConnection.showDialogIfNotConnected(this, false)
        }

        findViewById<Button>(R.id.primaryButton).setOnClickListener {
            // Blocks repeated taps while the request runs; only the error path makes it clickable
            // again, since success finishes the screen.
            it.isClickable = false

            if (ratesLocked)
                AnalyticEvent(AnalyticEvent.Type.SitterRequestConversationUnlockRates).send()
            else
                AnalyticEvent(AnalyticEvent.Type.SitterRequestConversationLockRates).send()

            updateLockRates()
        }
    }

    private fun setupToolbar() {
        // Setting the title to an empty string below leaves only the up arrow, which behaves like
        // the back button.
        val toolbar: Toolbar = findViewById(R.id.app_bar_layout)
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""
    }

    private fun showSnackbar(message: String) {
        // Each call replaces the stored snackbar with a new one anchored to the content view.
        snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    private fun updateLockRates() {
        // Results arrive on the main thread because both callbacks touch views; the subscription
        // is added to compositeDisposable through disposeBy.
        viewModel.updateLockedServiceAddOns()
            .observeOn(schedulers.mainThread())
            .subscribe(Action {
                // this is the activity; the caller gets its own launching intent back with
                // RESULT_OK.
                val activity = this
                activity.setResult(Activity.RESULT_OK,
                    activity.getIntent()
                )
                activity.finish()
            }, Consumer<Throwable> {
                // HTTP errors show parseError's text when it yields one; a null result or any
                // other error falls back to the generic message.
                val errMessage: String = when (it) {
                    is HttpException -> it.parseError() ?: getString(R.string.error_generic)
                    else -> getString(R.string.error_generic)
                }
                showSnackbar(errMessage)
                findViewById<Button>(R.id.primaryButton).isClickable = true
            })
            .disposeBy(compositeDisposable)
    }
}

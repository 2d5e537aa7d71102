/*
 * Measures how long one in-progress transaction lasts and how long network requests take, and
 * sends each as a JSON event through EventStreamHelper. startTransaction stores a Transaction with
 * its start time, a random id and an info map seeded by getInfoTemplate. attachAdditionalInfo adds
 * entries to that map. stopTransaction adds the elapsed seconds and a timestamp, tracks the map
 * under the metric name and clears the slot. recordNetworkLatency builds a separate event and adds
 * the running transaction's id when there is one.
 */
package com.eltatra.android.tracking

import android.os.Build
import androidx.annotation.VisibleForTesting
import com.eltatra.android.gcm.model.EventStreamHelper
import com.eltatra.api.dates.LongDate
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import org.json.JSONObject

@Singleton
class DeveloperMetricsLogger @Inject constructor(private val eventStreamHelper: EventStreamHelper) {
    /**
     * Holds at most one transaction, and null means none is running; only startTransaction sets it
     * from null, and stopTransaction resets it after sending.
     */
    private var currentTransaction :Transaction? = null

    /**
     * The info map becomes the event payload at stop, so it is mutable to let attachAdditionalInfo
     * extend it.
     */
    private class Transaction(val metric : TransactionMetric){
        val transactionStartTime = LongDate.now()
        val info = getInfoTemplate()
        val id = UUID.randomUUID()

        companion object {
            @JvmStatic
            fun getInfoTemplate(): MutableMap<String, Any> {
                val info = mutableMapOf<String, Any>()
                info["host"] = "androidapp"
                info["type"] = "gauge"
                info["tags"] = mapOf(
                    "android_sdk" to Build.VERSION.SDK_INT.toString(),
                    "android_version" to Build.VERSION.RELEASE,
                    "build" to "release",
                    "app_version" to "21.1124.06"
                )
                return info
            }
        }
        /**
         * Property initializers above run first, so id and info already exist here.
         */
        init {
            info["transaction_id"] = id
            info["metric"] = metric.metricName
        }
    }

    /**
     * Does nothing when no transaction is running; a repeated key overwrites its earlier value, so
     * value and timestamp set at stop replace any attached ones.
     */
    fun attachAdditionalInfo(entry :Pair<String, Any>){
        if (currentTransaction?.info!= null){
            (currentTransaction!!.info)[entry.first] = entry.second
        }
    }

    fun isThereOngoingTransaction(): Boolean{
        return currentTransaction != null
    }

    @VisibleForTesting
    fun onGoingTransactionID(): String{
        // Gives the string "null" when no transaction is running, because toString is called on a
        // nullable id.
        return currentTransaction?.id.toString()
    }

    @VisibleForTesting
    fun onGoingTransactionMetric(): TransactionMetric?{
        return currentTransaction?.metric
    }

    /**
     * Sends the time spent by a network request, tagged with the ongoing transaction if there is one.
     *
     * @param requestUrl The request url corresponded to the request sent
     * @param duration The time spent by the request sent.
     */
    fun recordNetworkLatency(requestUrl :HttpUrl,duration: Float){
        val info = Transaction.getInfoTemplate()
        info["metric"] = "androidApp.network.request_time"
        info["value"] = duration
        info["requestUri"] = requestUrl.toString()
        info["timestamp"] = LongDate.now().toString()
        // Without a running transaction the event has no transaction_id key.
        currentTransaction?.let { info["transaction_id"] = it.id }
        eventStreamHelper.track("androidApp.network.request_time",JSONObject(info))
    }

    fun startTransaction(metric: TransactionMetric) {
        // If there is already a transaction started, we simply ignore the request.
        if (!isThereOngoingTransaction()){
            // A second start while one is running keeps the first metric and start time.
            currentTransaction = Transaction(metric)
        }
    }

    fun stopTransaction(){
        currentTransaction?.let {
            // Subtracts the start time from the current millisecond clock and divides by 1000f, so
            // a difference of 2500 becomes 2.5.
            val duration: Float =
                (System.currentTimeMillis() - it.transactionStartTime.time) / 1000f
            attachAdditionalInfo("value" to duration)
            val timestamp = LongDate.now()
            attachAdditionalInfo("timestamp" to timestamp.toString())
            eventStreamHelper.track(it.metric.metricName, JSONObject(it.info))
            // Cleared only after tracking, so the next startTransaction can begin a new
            // transaction.
            currentTransaction = null
        }
    }
}

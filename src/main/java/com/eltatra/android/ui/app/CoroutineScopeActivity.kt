package com.eltatra.android.ui.app

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eltatra.func.CallbackWithError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Activity that has a coroutine scope.
 *
 */
@SuppressLint("Registered")
open class CoroutineScopeActivity : AppCompatActivity(), CoroutineScope {
    /**
     * This is set in onCreate. Reading coroutineContext before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job

    /**
     * Adding the job makes every coroutine launched here its child, so cancelling the job cancels
     * them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Awaits a [Deferred] value without blocking the current thread. Calls the provided callback with the resultant
     * value once it's complete, or with the exception if awaiting or the callback fails.
     *
     * @param value The [Deferred] value to await
     * @param call The callback that will be invoked once complete
     */
    fun <T> await(value: Deferred<T>, call: CallbackWithError<T>): Job =
        launch {
            // An exception thrown by the callback itself is also caught, so the callback can run
            // twice: once with the value and once with the error.
            try {
                call.accept(value.await())
            } catch (e: Exception) {
                if (e is CancellationException && !isActive) throw e
                call.accept(null, e)
            }
        }
}

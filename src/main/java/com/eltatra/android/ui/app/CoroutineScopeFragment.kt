package com.eltatra.android.ui.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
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
 * Fragment that has a coroutine scope.
 *
 */
open class CoroutineScopeFragment : Fragment(), CoroutineScope {
    /**
     * A new Job is created each time the view is created. Coroutines launched for an earlier view
     * do not outlive it.
     */
    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onDestroyView() {
        super.onDestroyView()
        // Work is cancelled with the view, not the fragment, because the fragment can outlive its
        // view.
        job.cancel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        job = Job()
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
            // Exceptions thrown by the callback itself are also caught, so the callback may be
            // called a second time with the error.
            try {
                call.accept(value.await())
            } catch (e: Exception) {
                if (e is CancellationException && !isActive) throw e
                call.accept(null, e)
            }
        }
}

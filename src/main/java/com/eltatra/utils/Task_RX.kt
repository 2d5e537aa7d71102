package com.eltatra.utils

import bolts.Task
import bolts.TaskCompletionSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.eltatra.api.async.AsyncResult
import com.eltatra.api.http.HttpClientError
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Executor
import retrofit2.Response

/**
 * Parses response from backend as JSON to extract 'error_description' body
 *
 * @return Value of "error_description" JSON field
 */
private fun parseErrorDescriptionFromRetrofitResponse(response: Response<*>): String {
    return try {
        var responseBody = response.errorBody()?.charStream()?.readText()

        val response = Gson().fromJson(responseBody, JsonObject::class.java)

        // asString gives the plain field value, e.g. "bad token" comes back as bad token.
        response["error_description"].asString
    } catch (e: Exception) {
        ""
    }
}

/**
 * Converts a RXJava Single returned by Retrofit to an AsyncResult
 */
fun <T> Single<T>.toAsyncResult(): AsyncResult<T> {
    val source = TaskCompletionSource<T>()
    val result = AsyncResult<T>(source.task)

    try {
        // Blocks the calling thread, so the returned AsyncResult is always already complete.
        val response = blockingGet()
        // Only a Retrofit Response is checked; non-2xx becomes HttpClientError, while a successful
        // Response is set as the result itself.
        if (response is Response<*>) {
            val response = (response as Response<T>)
            if (!response.isSuccessful) {
                val httpClientError = HttpClientError(
                    response.raw().request().method(),
                    response
                        .raw()
                        .request()
                        .url()
                        .url(),
                    response.code()
                )
                httpClientError.headers = response.raw().headers()
                httpClientError.primaryValidationError = parseErrorDescriptionFromRetrofitResponse(response)
                source.setError(httpClientError)
                // Returning here keeps setResult below from completing the source a second time.
                return@toAsyncResult result
            }
        }

        source.setResult(response)

    } catch (e: Exception) {
        source.setError(e)
    }

    return result
}

/**
 * Generate a Task instance from a Single by executing it on the given executor.
 *
 * @param executor The Executor to use to execute the Single instance and finish the Task.
 */
fun <T> Single<T>.toAsyncTask(executor: Executor): Task<T> = Task.call({ blockingGet() }, executor)

/**
 * Converts a Bolts Task to a RXJava Single
 */
fun <T> Task<T>.toSingle(): Single<T> =
    Single
        .fromCallable {
            // Blocks the subscribing thread; a faulted task rethrows its error into the Single.
            waitForCompletion()
            if (isFaulted) {
                throw error
            }
            result
        }

/**
 * Convert a Single instance to a Task instance. Consider using [toAsyncTask] instead.
 *
 * The Single is converted to a Task synchronously.
 *
 * Does not run the resulting Task instance on a particular executor.
 */
@Deprecated("Use toAsyncTask() instead.")
fun <T> Single<T>.toTask(): Task<T> {
    val source = TaskCompletionSource<T>()

    try {
        // Blocks until the Single finishes, so the returned task is complete on return.
        source.setResult(this.blockingGet())
    } catch (e: Exception) {
        source.setError(e)
    }

    return source.task
}

/**
 * Converts a rxjava completable into a [Task].
 */
fun Completable.toTask(): Task<Void> {
    val source = TaskCompletionSource<Void>()

    try {
        // If this throws, the task faults; otherwise it completes with null, since Void carries no
        // value.
        this.blockingAwait()
        source.setResult(null)
    } catch (e: Exception) {
        source.setError(e)
    }

    return source.task
}

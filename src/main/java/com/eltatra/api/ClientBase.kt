/*
 * Base for API clients: turns a RequestBase into an HTTP call through HttpClient, runs it on the
 * shared executor as a Bolts Task, and offers helpers to fetch, page and refresh model objects by
 * URL. The four collaborators are set once per instance, and the copy constructor lets a derived
 * client reuse another client's set. Each fetch helper builds a ModelRequest from a RoverUrl made
 * by Api and goes through asyncBolts, which calls the private execute on the executor; the
 * deprecated AsyncResult methods only wrap that Task.
 */
package com.eltatra.api

import androidx.annotation.NonNull
import bolts.CancellationToken
import bolts.Continuation
import bolts.Task
import com.google.common.base.Function
import com.google.common.collect.Lists
import com.eltatra.api.async.AsyncResult
import com.eltatra.api.async.Executor
import com.eltatra.api.http.HttpClient
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.ModelBase
import com.eltatra.api.requests.ICustomHttpRequestProcessor
import com.eltatra.api.requests.ModelRequest
import com.eltatra.api.requests.RequestBase
import com.eltatra.api.responses.PagedResponse
import java.io.IOException
import java.net.MalformedURLException
import okhttp3.Call

abstract class ClientBase {

    @JvmField protected val api: Api
    private val http: Call.Factory
    private val executor: Executor
    private val apiTracker: ApiTracker

    constructor(
        api: Api,
        http: Call.Factory,
        executor: Executor,
        apiTracker: ApiTracker
    ) {
        this.api = api
        this.http = http
        this.executor = executor
        this.apiTracker = apiTracker
    }

    /**
     * Shares the given client's references, so both clients use the same call factory, executor
     * and tracker.
     */
    constructor(base: ClientBase) {
        this.api = base.api
        this.http = base.http
        this.executor = base.executor
        this.apiTracker = base.apiTracker
    }

    /**
     * Runs on whatever thread calls it; asyncBolts is what schedules it on the executor.
     */
    private fun <T> execute(request: RequestBase<T>): T {
        return try {
            var client: HttpClient = HttpClient.build(request.url, http, apiTracker)
                .setMethod(request.method)
                .setApiKey(request.apiKey)
                .setBroadcastAuthError(request.shouldBroadcastAuthErrors())
            // The request itself becomes the body source only when it asks for serialization;
            // rawBody is passed either way.
            if (request.shouldSerializeBody) {
                client = client.setData(request)
            }
            client.setRawData(request.rawBody)
            // Requests implementing ICustomHttpRequestProcessor also serve as their own processor.
            if (request is ICustomHttpRequestProcessor) {
                client = client.setProcessor(request)
            }
            client.setResponseDeserializer(request.responseDeserializer)
                .fetch<T>(request.responseType, request.shouldSerializeNulls()).get()
        } catch (mue: MalformedURLException) {
            // MalformedURLException extends IOException, so this branch must stay above the
            // IOException one or bad URLs would be logged as interrupted requests; the failing URL
            // is attached as an attribute.
            LogManager.Remote.logDevEvent(
                DevEvent("bad_url", mue)
                    .apply { request?.let { addAttribute("url", it.url.asString()) } }
            )
            // The exception is put in a faulted Task and handed to AsyncResult.get, as in the
            // IOException branch below.
            AsyncResult<T>(Task.forError(mue)).get()
        } catch (ie: IOException) {
            LogManager.Remote.sendLog("interrupted_request", ie, "IOException caught during request execute.")
            AsyncResult<T>(Task.forError(ie)).get()
        }

    }

    fun getApi(): Api = api

    @Deprecated("AsyncResult")
    fun <T> all(tasks: List<AsyncResult<T>>): AsyncResult<MutableList<T>> = AsyncResult.all(tasks)

    @Deprecated("AsyncResult")
    fun <T> async(request: RequestBase<T>): AsyncResult<T> {
        return AsyncResult(asyncBolts(request))
    }

    @NonNull
    @JvmOverloads
    protected open fun <T> asyncBolts(request: RequestBase<T>, cts: CancellationToken? = null): Task<T> {
        return Task.call<T>({ execute(request) }, getExecutor(), cts)
    }

    protected fun getExecutor(): Executor {
        return executor
    }

    protected fun getHttp(): Call.Factory {
        return http
    }

    protected fun getApiTracker(): ApiTracker {
        return apiTracker
    }

    fun <T : ModelBase> getModelObject(apiKey: ApiKey, src: T): Task<T> {
        // The response type is src's runtime class, so the result has the same concrete model
        // class as src.
        val url: RoverUrl = api.createUrl(src.url)
        return asyncBolts<T>(ModelRequest(apiKey, url, src.javaClass as Class<T>))
    }

    @Deprecated("AsyncResult")
    fun <T : PagedResponse<*>> startGetNext(apiKey: ApiKey?, current: T): AsyncResult<T> {
        val url: RoverUrl = api.createUrl(current.next)
        val request: RequestBase<T> = ModelRequest(apiKey, url, current.javaClass as Class<T>)
        // Next-page requests go out with loginRequired off, and apiKey may be null here.
        request.loginRequired = false
        return async(request)
    }

    fun <T : PagedResponse<*>> startGetNextBolts(apiKey: ApiKey?, current: T): Task<T> {
        val url: RoverUrl = api.createUrl(current.next)
        val request: RequestBase<T> = ModelRequest(apiKey, url, current.javaClass as Class<T>)
        request.loginRequired = false
        return asyncBolts(request)
    }

    /**
     * After a successful fetch its fields are copied into src on the executor, so existing holders
     * of src see the new data; the Task still yields the fetched object, not src, and a failed
     * fetch leaves src unchanged.
     */
    fun <T : ModelBase> startRefresh(apiKey: ApiKey, src: T): Task<T> {
        val url: RoverUrl = api.createUrl(src.url)
        return asyncBolts<T>(ModelRequest(apiKey, url, src.javaClass as Class<T>))
            .onSuccess(Continuation<T, T> { task ->
                task.result.copyTo(src)
                task.result
            }, getExecutor())
    }

    /**
     * Lists.transform returns a lazy view, so each url is read when an element is accessed, and a
     * null element throws only then.
     */
    fun transformToUrlList(modelObjects: List<ModelBase?>): List<String> {
        return Lists.transform(modelObjects, object : Function<ModelBase?, String> {
            override fun apply(input: ModelBase?): String {
                return input!!.url
            }
        })
    }
}

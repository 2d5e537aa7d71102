/*
 * Builds and runs one blocking okhttp call to a rover URL and returns the outcome as a Result
 * instead of throwing. Callers configure an instance with chained setters and then call fetch.
 * fetch serializes the body with Gson and adds common, auth, Cloudflare-token and processor
 * headers. It then executes the call and sends 2xx bodies to the ResponseDeserializer and other
 * codes to deserializeError. Login and Cloudflare failures become HttpClientErrors with status 401
 * or 403, and any other throwable becomes one with no status code. The ApiTracker is told when a
 * call starts, when it completes, and about special response headers.
 */
package com.eltatra.api.http;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.eltatra.SimpleProvider;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.CloudFlareBlockingException;
import com.eltatra.api.Result;
import com.eltatra.api.RoverNotLoggedInError;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.requests.ICustomHttpRequestProcessor;
import com.eltatra.api.responses.ResponseDeserializer;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A client for issuing http requests to rover.
 *
 */
public class HttpClient {

	public static String API_SCHEME_AND_HOST;

	public static final String HEADER_SERVER = "Server";

	public static final String HEADER_SERVER_CLOUDFLARE = "cloudflare";

	public static final String HEADER_UPGRADE_STORE_URL = "X-Rover-Force-App-Upgrade-Store-URL";

	public static final String APPLICATION_JSON = "application/json";

	public static final String CLOUDFLARE_ACCESS_HEADER = "cf-access-token";

	/**
	 * Http method override.
	 */
	private String method;

	public static final MediaType MEDIA_TYPE_APPLICATION_JSON = MediaType
	    .parse(APPLICATION_JSON);
	public static final MediaType MEDIA_TYPE_APPLICATION_JSON_UTF8 = MediaType
	    .parse(APPLICATION_JSON + "; charset=utf-8");

	public static final MediaType MEDIA_TYPE_TEXT_HTML = MediaType
			.parse("text/html");

	/**
	 * Client for making http requests.
	 */
	private Call.Factory http;

	/**
	 * Apikey for domain.
	 */
	private Provider<ApiKey> apiKey;

	/**
	 * Object post body.
	 */
	private Object data;

	/**
	 * Raw post body.
	 */
	private String rawData;

	/**
	 * Url for http request.
	 */
	@NonNull
	private final URL url;

	/**
	 * Kept alongside url because the tracker callbacks take the RoverUrl, while okhttp takes the
	 * parsed URL.
	 */
	private final RoverUrl roverUrl;

	/**
	 * If true broadcast not logged in.
	 */
	private boolean broadcastAuthErrors = true;

	/**
	 * Processor for custom steps.
	 */
	private ICustomHttpRequestProcessor processor;

	/**
	 * Must be set before fetch gets a 2xx response, because deserialize calls it without a null
	 * check.
	 */
	private ResponseDeserializer responseDeserializer;

	private final ApiTracker apiTracker;

	/**
	 * Parsing here means a malformed address fails in build, before any request is made.
	 */
	private HttpClient(final RoverUrl roverUrl, final Call.Factory http, final ApiTracker tracker) throws MalformedURLException {
		this.url = new URL(roverUrl.asString());
		this.roverUrl = roverUrl;
		this.http = http;
		this.apiTracker = tracker;
	}

	/**
	 * Example: a key with username u and api_key k gives "ApiKey u:k".
	 */
	public static String authorizationHeader(final ApiKey key) {
		return String.format("ApiKey %s:%s", key.username, key.api_key);
	}

	public static HttpClient build(final RoverUrl url, final Call.Factory http, final ApiTracker tracker) throws MalformedURLException {
		// Only the tracker is checked, because fetch and deserializeError call it without a null
		// check.
		Preconditions.checkNotNull(tracker);
		return new HttpClient(url, http, tracker);
	}

	@SuppressWarnings("unchecked")
	final private <T> T deserialize(final Gson gson, final String json, final Response response, final Type type, int statusCode) throws HttpClientError {
		try {
			return (T) responseDeserializer.deserialize(gson, json, response, type);
		}
		catch (final ResponseDeserializer.DeserializationException e) {
			// PARSE_ERROR goes in as the client error code while statusCode keeps the HTTP status.
			// The raw json is attached so that its validation errors are still extracted.
			throw new HttpClientError(getMethod(), url, statusCode, HttpClientError.PARSE_ERROR, e).addJsonResponse(json);
		}
	}

	/**
	 * Returns only for ordinary failures. The login and Cloudflare cases throw instead, and fetch
	 * turns those throws into errors with fixed statuses of 401 and 403.
	 */
	protected HttpClientError deserializeError(final String json, final Response response) {
		// Handle unauthenticated errors.
		if (response.code() == 401) {
			if (broadcastAuthErrors) {
				apiTracker.onUserNotLoggedIn(apiKey.get());
			}
			throw new RoverNotLoggedInError();
		}

		// Check if Cloudflare blocked us
		final ResponseBody body = response.body();
		// A 403 with a JSON body is an ordinary API error. Any other content type, for example
		// text/html, or a missing one, is treated as a Cloudflare block carrying the cf-ray header
		// value. MediaType equality compares the whole content-type string, so only these two
		// exact JSON forms pass.
		if (response.code() == 403 && body != null) {
			final MediaType type = body.contentType();
			final boolean goodContentType = (type != null) &&
					(MEDIA_TYPE_APPLICATION_JSON.equals(type) || MEDIA_TYPE_APPLICATION_JSON_UTF8.equals(type));

			if (!goodContentType) {
				throw new CloudFlareBlockingException(response.header("cf-ray"));
			}
		}

		final HttpClientError error = new HttpClientError(getMethod(), url, response.code());

		error.setHeaders(response.headers());

		error.addJsonResponse(json);

		return error;
	}

	/**
	 * Fetch the response from endpoint and deserialize the response into type if possible.
	 *
	 * The pattern of all fetches is to
	 * 1) Construct the http request.
	 * 2) Execute the request and get the response.
	 * 3a) If error deserialize the errors to type HttpClientError
	 * 3b) If success deserialize the response body into type T or Void
	 * 4) Broadcast auth errors.
	 */
	@SuppressWarnings("unchecked")
	public <T> Result<T> fetch(final Type type, boolean serializeNulls) {
		// The same Gson instance serializes the request and deserializes the success body, so the
		// choice of null handling applies to both.
		final Gson gson = (serializeNulls) ? Utils.getGson() : Utils.getGsonSkipNulls();

		Request.Builder builder;
		Response response;
		// Declared outside the try so the finally block can report whatever was reached. If no
		// response arrives, statusCode stays -1 and headers stays null.
		String requestBody = null, responseBody = null;
		int statusCode = -1;
		Map<String, List<String>> headers = null;

		try {
			builder = new Request.Builder();

			// Build the request body json.
			if (data != null) {
				requestBody = gson.toJson(data, data.getClass());
			}
			else {
				// data wins when both are set, and rawData is sent verbatim. Either kind of body
				// is labelled application/json. With neither set there is no body, which okhttp
				// requires for GET and rejects for POST, so a POST override without data ends in
				// the Throwable branch.
				requestBody = rawData;
			}

			// Build the request body Mediatype
			RequestBody body = (requestBody != null) ?
					RequestBody.create(MEDIA_TYPE_APPLICATION_JSON, requestBody) :
					null;

			// Build the request
			builder
					.url(url)
					.method(getMethod(), body)
					.addHeader("Accept", APPLICATION_JSON);

			// Common headers come after Accept and before the key headers. The processor runs
			// last, so it can add to or replace anything set here.
			CommonHeaders.addCommonHeaders(builder);

			// setApiKey must have been called before fetch, because the provider is dereferenced
			// here. A provider that yields null just leaves out the Authorization and person
			// headers.
			if (apiKey.get() != null) {
				builder.addHeader("Authorization", authorizationHeader(apiKey.get()));
				if (apiKey.get().person_opk != null) {
					builder.addHeader("X-Rover-Person-OPK", apiKey.get().person_opk);
				}
			}

			// Read from the tracker on every call rather than cached, and sent only when non-null.
			final String token = apiTracker.getCloudflareAccessToken();

			if (token != null) {
				builder.addHeader(CLOUDFLARE_ACCESS_HEADER, token);
			}

			// Copying the field to a local means the null check and the call see the same
			// processor, even if setProcessor runs concurrently.
			final ICustomHttpRequestProcessor processor = this.processor;
			if (processor != null) {
				processor.prepare(builder);
			}

			apiTracker.onNetworkCallStarted(roverUrl, getMethod(), requestBody);

			Request request = builder.build();

			// execute() blocks the calling thread until a response arrives or an IO failure
			// occurs. A failure lands in the Throwable branch.
			response = http.newCall(request).execute();

			statusCode = response.code();

			// The body is read in full here, so the text serves both deserialization and the
			// tracker. It cannot be read again from the response.
			responseBody = response.body().string();

			if (response.headers() != null) {
				headers = response.headers().toMultimap();
			}

			// Runs for every received response, success or error, before the status is inspected.
			reportRoverHeadersToApp(response, apiTracker);

			// Example: a 201 is deserialized, while a 400 or 500 goes to deserializeError.
			if (statusCode >= 200 && statusCode < 300) {
				HttpResult<T> result = new HttpResult<>((T) deserialize(gson, responseBody, response, type, response.code()));

				return result;
			}
			else {
				// The returned error is thrown so that the catch below wraps it the same way as
				// errors thrown from deserialize.
				throw this.deserializeError(responseBody, response);
			}

		} catch (HttpClientError e) {
			return new HttpResult<T>(e);
		} catch (RoverNotLoggedInError e) {
			return new HttpResult<T>(
					new HttpClientError(
							getMethod(),
							url,
							401,
							e
					)
			);
		} catch (CloudFlareBlockingException e) {
			return new HttpResult<T>(
					new HttpClientError(
							getMethod(),
							url,
							403,
							e
					)
			);
		} catch (Throwable e) {
			// The exception replaces the body passed to the completion callback, for example
			// "SocketTimeoutException - timeout".
			responseBody = e.getClass().getSimpleName() + " - " + e.getMessage();

			// NO_STATUS_CODE marks failures that have no usable HTTP status, such as timeouts or a
			// request that okhttp rejects while building it.
			return new HttpResult<T>(
					new HttpClientError(
							getMethod(),
							url,
							HttpClientError.NO_STATUS_CODE,
							e
					)
			);
		} finally {
			// Runs after the return value is computed, so the tracker sees every outcome. In the
			// Throwable case responseBody holds the exception text.
			apiTracker.onNetworkCallCompleted(
					roverUrl,
					getMethod(),
					statusCode, headers,
					requestBody,
					responseBody);
		}
	}

	/**
	 * The default http method used to make the fetch call.
	 *
	 * @return http constant.
	 *
	 */
	@NonNull
	public String getMethod() {
		// An explicit method wins; otherwise a data object means POST and no data means GET.
		// rawData alone also means POST.
		return (method != null) ?
		       method :
				(data == null && rawData == null) ?
						"GET" :
		       			"POST";
	}

	/**
	 * When the force-upgrade header is present, it takes precedence and the Cloudflare check is
	 * skipped. The access prompt fires only when the body is typed exactly text/html and the
	 * Server header equals cloudflare.
	 */
	protected void reportRoverHeadersToApp(final Response response, final ApiTracker apiTracker) {
		// Handle special responses that your app might need to know about.
		final String forceUpgradeStoreUrl = response.header(HEADER_UPGRADE_STORE_URL);
		final String server = response.header(HEADER_SERVER);

		if (forceUpgradeStoreUrl != null) {
			apiTracker.onSpecialRoverHeader(HEADER_UPGRADE_STORE_URL, forceUpgradeStoreUrl);
		}
		else if (response.body() != null && MEDIA_TYPE_TEXT_HTML.equals(response.body().contentType()) && HEADER_SERVER_CLOUDFLARE.equals(server)) {
			apiTracker.onCloudflareAccessPrompt();
		}
	}

	/**
	 * Wraps the fixed key in a provider, so every read during fetch gets this same key.
	 */
	public HttpClient setApiKey(final ApiKey key) {
		this.apiKey = new SimpleProvider<>(key);
		return this;
	}

	public HttpClient setBroadcastAuthError(final boolean broadcastError) {
		this.broadcastAuthErrors = broadcastError;
		return this;
	}

	public HttpClient setData(final Object data) {
		this.data = data;
		return this;
	}

	public HttpClient setMethod(String method) {
		this.method = method;
		return this;
	}

	public HttpClient setProcessor(final ICustomHttpRequestProcessor processor) {
		this.processor = processor;
		return this;
	}

	public HttpClient setRawData(final String data) {
		this.rawData = data;
		return this;
	}

	public HttpClient setResponseDeserializer(final ResponseDeserializer responseDeserializer) {
		this.responseDeserializer = responseDeserializer;
		return this;
	}

	/**
	 * A success holds the value and a null error, and a failure holds the error and a null value.
	 * isPresent depends only on the error, so a successful null result, such as for a Void type,
	 * still counts as present.
	 */
	private class HttpResult<T> extends Result<T> {
		private final T t;
		private final HttpClientError error;

		private HttpResult(T t) {
			super();
			this.t = t;
			this.error = null;
		}

		public HttpResult(HttpClientError ex) {
			super();
			this.t = null;
			this.error = ex;
		}

		@Override
		public HttpClientError getError() {
			return error;
		}

		@Override
		public boolean isPresent() {
			return error == null;
		}

		@Override
		public T get() {
			// On failure get throws the stored HttpClientError, and for a successful null value it
			// returns null. orNull never throws.
			if (t == null) {
				if (error != null) {
					throw error;
				}
				return null;
			}
			return t;
		}

		@Override
		public T orNull() {
			return t;
		}
	}
}

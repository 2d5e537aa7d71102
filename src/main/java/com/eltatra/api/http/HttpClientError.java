/*
 * Carries the method, URL and status of a failed HTTP call, plus optional response headers and a
 * censored copy of the response body. addJsonResponse also parses the body into flat validation
 * errors. A JSON object, unwrapped from a lone "error" key when that key holds an object, has each
 * value reduced to a string, or to an ErrorAction for action/label maps. Parsing failures are
 * swallowed, so the error is still returned.
 */
package com.eltatra.api.http;

import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ErrorAction;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * Error on the client side. The error is for validating the http requests success.
 */
@SuppressWarnings("WeakerAccess")
public class HttpClientError extends RoverApiError {

	/**
	 * Used as the client error code, not as a status, when a 2xx body fails to deserialize.
	 */
	public static final int PARSE_ERROR = -2;

	/**
	 * The status code used when no HTTP response was received.
	 */
	public static final int NO_STATUS_CODE = 0;

	/** Original request url. */
	private final URL url;

	/** Original request method */
	private final String method;

	private final int statusCode;

	@Nullable
	private String jsonResponse;

	/** Response headers */
	private Headers headers;

	public HttpClientError(String method, URL url, int statusCode) {
		this(method, url, statusCode, CLIENT_ERROR_CODE_NOT_SET, null);
	}

	public HttpClientError(String method, URL url, int statusCode, Throwable e) {
		this(method, url, statusCode, CLIENT_ERROR_CODE_NOT_SET, e);
	}

	/**
	 * The shorter constructors pass CLIENT_ERROR_CODE_NOT_SET, along with either a null cause or
	 * the given one.
	 */
	public HttpClientError(final String method, final URL url, final int statusCode, final int clientErrorCode, @Nullable final Throwable e) {
		super(clientErrorCode, e);
		this.method = method;
		this.url = url;
		this.statusCode = statusCode;
	}

	/**
	 * Flattens error values to strings, keeping action/label maps as ErrorAction.
	 */
	private HashMap<String, Serializable> normalizeMap(Map<String, Serializable> map) {
		HashMap<String, Serializable> values = Maps.newHashMap();

		for (Map.Entry<String, Serializable> entry : map.entrySet()) {
			// Example: {"email": ["is required", "too short"]} gives email → "is required", and
			// {"next": {"action": "a", "label": "b"}} gives an ErrorAction. A map that lacks
			// either key falls through to its toString.
			if (entry.getValue() instanceof Map) {
				if (((Map) entry.getValue()).containsKey("action") &&
						((Map) entry.getValue()).containsKey("label")) {
					values.put(entry.getKey(), new ErrorAction(((Map<String, String>)entry.getValue())));
					continue;
				}
			}

			values.put(entry.getKey(), normalizeObjectToString(entry.getValue()));
		}

		return values;
	}

	@SuppressWarnings("unchecked")
	private String normalizeObjectToString(final Object object) {
		// Null and strings pass through unchanged. Arrays and lists reduce to their first element,
		// recursively. Empty ones and all other values use toString, so an empty list becomes "[]"
		// and a Gson number 3 becomes "3.0".
		if (object instanceof String || object == null) {
			return (String) object;
		}

		if (object.getClass().isArray() && ((Object[]) object).length > 0) {
			return normalizeObjectToString(((Object[]) object)[0]);
		}

		if (object instanceof List && ((List) object).size() > 0) {
			return normalizeObjectToString(((List) object).get(0));
		}

		return object.toString();
	}

	@SuppressWarnings("unchecked")
	private HashMap<String, Serializable> readJsonErrorBody(final Gson gson, final String body) {
		// Only a body whose first character is '{' is parsed. Anything else, including null,
		// yields an empty map.
		if (body != null && body.startsWith("{")) {
			final Map<String, Serializable> o = (Map<String,Serializable>) gson.fromJson(body, Map.class);

			// Example: {"error": {"email": "taken"}} is unwrapped to email → "taken". {"error":
			// "bad"} fails the cast, which is caught, and keeps error → "bad".
			if (o.size() == 1 && o.containsKey("error")) {
				try {
					final Map<String, Serializable> cast = (Map<String, Serializable>) o.get("error");
					return normalizeMap(cast);
				} catch (final Throwable t) {
					return normalizeMap(o);
				}
			} else {
				return normalizeMap(o);
			}
		} else {
			return new HashMap<>();
		}
	}

	/**
	 * Save the censored json response if defined and then try and deserialize it.
	 * Deserialization errors will be suppressed, no exception will be thrown.
	 *
	 * @param json  String json response.
	 * @return this error.
	 */
	public HttpClientError addJsonResponse(final String json) {
		// The stored copy is censored by URL, but validation errors are parsed from the original
		// json. Nothing is parsed when censoring yields null.
		this.jsonResponse = Utils.censorJsonByUrl(json,url.toString());

		if (this.jsonResponse != null) {
			try {
				super.addValidationErrors(readJsonErrorBody(Utils.getGson(), json));
			} catch (final Throwable t) {
			}
		}

		return this;
	}

	@Override
	protected void appendExtraLogs(StringBuilder sb) {
		sb.append("\nUrl: ")
		  .append(method)
		  .append(" ")
		  .append(url)
		  .append("\nHttp Status Code: ")
		  .append(statusCode);
		// The json response is not appended.
	}

	@Nullable
	public Headers getHeaders() {
		return this.headers;
	}

	public String getJsonResponse() {
		return jsonResponse;
	}

	/**
	 * json_response holds the censored copy, and url is the URL object rather than a string.
	 */
	public Map<String, Object> getLogAttributes() {
		Map<String, Object> results = new HashMap<>();

		results.put("url", url);
		results.put("method", method);
		results.put("status_code", getStatusCode());
		results.put("client_error_code", getClientErrorCode());
		results.put("json_response", jsonResponse);
		return results;
	}

	/** The original http request status code. */
	public int getStatusCode() {
		return this.statusCode;
	}

	/** The original http request url. */
	public String getUrl() {
		return this.url.toString();
	}

	/**
	 * In HttpClient this is set only for non-2xx responses handled by deserializeError, so
	 * getHeaders returns null for other errors.
	 */
	public void setHeaders(Headers headers) {
		this.headers = headers;
	}
}

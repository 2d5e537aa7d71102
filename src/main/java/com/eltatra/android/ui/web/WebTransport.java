/*
 * Loads web content for an embedded WebView. preexecute decides whether a URL is handled natively:
 * the rover scheme and tel links. execute fetches https pages itself through an OkHttp client, or
 * reads them from the app's assets when the host is FAKE_ASSET_SERVER. Construction triggers
 * injection, and onInject builds the client with a default TLS socket factory and a cookie jar
 * backed by the WebView CookieManager. Main-frame HTML passes through getData, which adds a
 * cordova.js script tag. The Legacy subclass turns interception off and loads rover-domain pages
 * itself from preexecute.
 */
package com.eltatra.android.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import bolts.Task;

import com.google.common.base.Strings;
import com.eltatra.android.BuildConfig;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.Slow;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.http.CommonHeaders;
import com.eltatra.api.http.HttpClient;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

import okio.BufferedSource;
import okio.Okio;

public class WebTransport {
    /**
     * Wildcard form of the asset host, covering every path under it.
     */
    public static final String ORIGIN_PATTERN = "https://android_asset.android.app.petsitter.example/*";
    /**
     * Host that execute treats as a request for a bundled asset rather than a network request;
     * assetUrl builds URLs on it.
     */
    public static final String FAKE_ASSET_SERVER = "android_asset.android.app.petsitter.example";
    @Inject
    DeepLinkLauncher deepLinkLauncher;
    /**
     * Stays null until onInject runs during injection in the constructor, so execute must not be
     * called before that.
     */
    protected Call.Factory http;

    /**
     * Compiled in the constructor before injection; sanitizeHeader uses it to replace every
     * character outside printable ASCII.
     */
    Pattern disallowedHeaderChars;


    protected final WebFragmentDelegate.Helper helper;

    protected final RoverUrlBehavior urlBehavior;

    public static class Legacy extends WebTransport {
        public Legacy (WebTransport source) {
            super(source.helper, source.urlBehavior);
        }

        protected String loadScriptAsset(String name) {
            return "<script src='file:///android_asset/www/" + name + "'></script>";
        }

        @Override
        public boolean preexecute(WebView view, Uri uri) {
            // The base handling of the rover and tel schemes takes priority; only other URLs reach
            // the domain check.
            if (super.preexecute(view, uri)) {
                return true;
            }

            if (isRoverDomain(uri)) {
                // The fetch runs on the background executor and the page is loaded in the
                // continuation on the UI thread, so preexecute returns at once with true while the
                // load is still pending.
                Task.call(() -> execute(uri, true), RoverExecutors.BACKGROUND_EXECUTOR())
                        .continueWith(
                                task -> {
                                    WebResourceResponse response = task.getResult();
                                    if (response != null) {
                                        try (BufferedSource bs = Okio.buffer(Okio.source(response.getData()))) {
                                            // Falls back to the platform default charset when the
                                            // response declares none; asset responses always
                                            // declare utf-8.
                                            String data = bs.readString(response.getEncoding() != null ? Charset.forName(response.getEncoding()) : Charset.defaultCharset());
                                            view.loadDataWithBaseURL(uri.toString(), data, response.getMimeType(), response.getEncoding(), uri.toString());
                                            return null;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Reached when execute returned null (for example a non-https
                                    // URL) or reading the body failed.
                                    view.loadDataWithBaseURL(null, "unexpected error", "text/plain", Charset.defaultCharset().name(), null);
                                    return null;
                                }, RoverExecutors.UI_THREAD_EXECUTOR());
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean intercept() {
            return false;
        }
    }

    /**
     * Default transport intercepts requests; Legacy overrides this to false.
     */
    public boolean intercept() {
        return true;
    }

    public WebTransport(WebFragmentDelegate.Helper helper, RoverUrlBehavior urlBehavior) {
        // Matches any character outside space (0x20) through tilde (0x7E), for example tab,
        // newline or an accented letter.
        disallowedHeaderChars = Pattern.compile("[^ -~]");

        this.helper = helper;
        this.urlBehavior = urlBehavior;

        // The helper must be assigned first, because the injection component is looked up from its
        // activity; injection then calls onInject, which fills in http.
        RoverApplication.component(helper.getActivity()).inject(this);
    }

    @Inject
    void onInject(@Slow OkHttpClient.Builder sourceHttp) {
        sourceHttp.sslSocketFactory(getSSLFactory());
        setupCookies(sourceHttp);
        http = sourceHttp.build();
    }

    public boolean preexecute(WebView view, Uri uri) {
        return preexecute(uri);
    }

    /**
     * Returns true when the URL is consumed here and should not be loaded by the WebView; every
     * other scheme returns false.
     */
    public boolean preexecute(Uri uri) {
        if ("rover".equals(uri.getScheme())) {
            handleRoverUrl(uri);
            return true;
        } else if("tel".equals(uri.getScheme())) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A tel link is handed to the system as a view intent and the web screen is then
            // dismissed.
            helper.getActivity().startActivity(intent);
            helper.dismiss();
            return true;
        }

        return false;
    }

    public WebResourceResponse execute(Uri uri, boolean mainFrame) {
        return execute("GET", null, uri, mainFrame);
    }

    public WebResourceResponse execute(String url, boolean mainFrame) {
        return execute("GET", null, Uri.parse(url), mainFrame);
    }

    /**
     * Returns null for any non-https URL, for https requests that need a body, and for missing
     * assets; any exception thrown on the way becomes a plain-text error response instead.
     */
    public WebResourceResponse execute(String method, @Nullable Map<String,String> headersMaybe, Uri uri, boolean mainFrame) {
        try {
            boolean isSecure = uri.getScheme().equals("https");
            boolean isRover = isRoverDomain(uri);

            if (isSecure) {
                if (uri.getHost().equals(FAKE_ASSET_SERVER)) {
                    return asset(uri.getPath(), mainFrame);
                } else {
                    if (HttpMethod.requiresRequestBody(method)) {
                        // No request body can be supplied here, so methods such as POST are not
                        // fetched.
                        return null;
                    }

                    Request.Builder builder = new Request.Builder().url(uri.toString())
                            .method(method, null);

                    // Set before the caller's headers, and header() replaces any earlier value of
                    // the same name, so a caller-supplied User-Agent wins over this one.
                    builder.header("User-Agent", userAgent());

                    if (headersMaybe != null) {
                        Map<String,String> headers = headersMaybe;
                        for (Map.Entry<String, String> kv : headers.entrySet()) {
                            // Values are sanitized; header names are passed through unchanged.
                            builder.header(kv.getKey(), sanitizeHeader(kv.getValue()));
                        }
                    }

                    // The API key goes only to hosts accepted by isRoverDomain; it is set after
                    // the caller's headers, so it replaces any caller-supplied value.
                    if (helper.getApiKey() != null && isRover) {
                        builder.header("AUTHORIZATION", HttpClient.authorizationHeader(helper.getApiKey()));
                    }

                    builder.header("X-MOBILE-EMBEDDED", "android 21.1124.06");

                    CommonHeaders.addCommonHeaders(builder);

                    Call call = http.newCall(builder.build());
                    // Blocks the calling thread until the response headers arrive.
                    return newWebResourceResponse(call.execute(), mainFrame);
                }
            }
        } catch (Throwable t) {
            return error(t.getMessage(), t);
        }

        return null;
    }

    public static boolean isRoverDomain(Uri uri) {
        // Any port is removed by keeping only the text before the first colon.
        String rover_host = HttpClient.API_SCHEME_AND_HOST;
        if (rover_host.contains(":")) {
            rover_host = rover_host.substring(0, rover_host.indexOf(":"));
        }

        // match the domain itself or a subdomain, not any host sharing the suffix
        return uri.getHost() != null &&
                ( uri.getHost().equals("petsitter.example") || uri.getHost().endsWith(".petsitter.example")
                        || uri.getHost().equals(rover_host) );
    }

    public static String userAgent() {

        // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device locale.
        return String.format(Locale.ENGLISH,
                "Petsitter.example/%d %s (%s; Android %d %s)",
                BuildConfig.VERSION_CODE,
                "21.1124.06",
                Build.MODEL,
                Build.VERSION.SDK_INT,
                Build.VERSION.RELEASE);
    }

    protected String loadScriptAsset(String name) {
        return "<script src='" + assetUrl(name) + "'></script>";
    }

    /**
     * Response headers are copied into a single-valued map; when a name repeats, Headers.get keeps
     * only the last value, so repeated headers such as multiple Set-Cookie lines collapse to one.
     */
    private WebResourceResponse newWebResourceResponse(Response response, boolean mainFrame) throws IOException {
        ResponseBody body = response.body();
        MediaType type = body.contentType();

        Map<String,String> responseHeaders = new HashMap<>();
        for (String name : response.headers().names()) {
            responseHeaders.put(name, response.headers().get(name));
        }

        String contentType = null;
        String charsetName = null;
        if (type != null) {
            // Parameters are dropped: "text/html; charset=utf-8" gives "text/html" with the
            // charset reported separately as "UTF-8".
            contentType = type.type() + '/' + type.subtype();
            if (type.charset() != null) {
                charsetName = type.charset().name();
            }
        }

        WebResourceResponse webResponse = new WebResourceResponse(contentType, charsetName,
                response.code(),
                !Strings.isNullOrEmpty(response.message()) ? response.message() : "OK", // reason phrase must not be empty
                responseHeaders,
                getData(contentType, body.source(), mainFrame));
        return webResponse;
    }

    private InputStream getData(@Nullable String type, BufferedSource source, boolean mainFrame) throws IOException {
        // Only top-level HTML is rewritten; subresources and HTML loaded in frames are streamed
        // through untouched.
        if (mainFrame && type != null && type.equals("text/html")) {
            byte[] raw = source.readByteArray();
            source.close();
            // ISO-8859-1 maps each byte to exactly one char, so decoding and re-encoding returns
            // the original bytes unchanged whatever the page's real encoding, apart from the
            // inserted script tag.
            String content = new String(raw, "ISO-8859-1");
            String inject = loadScriptAsset("cordova.js");

            // Only the exact lowercase "<head>" matches; a tag such as "<head lang=en>" or
            // "<HEAD>" is not matched and the script gets appended at the end instead.
            String replaced = content.replace("<head>", "<head>" + inject);

            // no <head> tag found: append the script instead
            if (content.length() == replaced.length()) {
                replaced = replaced + inject;
            }

            return new ByteArrayInputStream(replaced.getBytes("ISO-8859-1"));
        } else {
            return source.inputStream();
        }
    }

    /**
     * Both directions go through the shared WebView CookieManager, so cookies set by native
     * fetches and by pages the WebView loads itself are visible to each other.
     */
    private void setupCookies(OkHttpClient.Builder builder) {
        final CookieManager cookieJar = CookieManager.getInstance();
        builder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                String url = httpUrl.toString();
                for (Cookie cookie : list) {
                    cookieJar.setCookie(url, cookie.toString());
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                String cookies = cookieJar.getCookie(httpUrl.toString());
                if (cookies == null) return Collections.emptyList();

                List<Cookie> list = new ArrayList<>();
                // CookieManager returns one "name=value; name2=value2" string; splitting on a
                // semicolon plus optional spaces gives "name=value" and "name2=value2", each
                // parsed against the request URL, and unparseable pieces are dropped.
                for (String cookie : cookies.split("; *")) {
                    Cookie parsed = Cookie.parse(httpUrl, cookie);
                    if (parsed != null) list.add(parsed);
                }

                return list;
            }
        });
    }

    public static String assetUrl(String file) {
        return "https://" + FAKE_ASSET_SERVER + "/www/" + file;
    }

    private WebResourceResponse asset(String uri, boolean mainFrame) {
        // The asset manager takes paths relative to the assets root, so "/www/cordova.js" becomes
        // "www/cordova.js".
        if (uri.startsWith("/")) {
            uri = uri.substring(1);
        }

        try {
            String type = guessType(uri);
            InputStream in = helper.getResources().getAssets().open(uri);
            return new WebResourceResponse(type, "utf-8", getData(type, Okio.buffer(Okio.source(in)), mainFrame));
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return error("Failed to load " + uri, e);
        }
    }

    private String guessType(String path) {
        // The extension is taken from the last dot and matched case-sensitively: "www/app.min.js"
        // gives ".js", while "INDEX.HTML" or a name with no dot falls to text/plain.
        final String ext = path.lastIndexOf('.') >= 0 ? path.substring(path.lastIndexOf('.')) : "";
        switch (ext) {
            case ".js":
                return "application/javascript";
            case ".css":
                return "text/css";
            case ".htm":
            case ".html":
                return "text/html";
            case ".json":
                return "application/json";
            default:
                return "text/plain";
        }
    }

    private SSLSocketFactory getSSLFactory() {
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return context.getSocketFactory();
    }

    private WebResourceResponse error(String e, Throwable t) {
        LogManager.e("WebTransport", e, t);
        // Wraps the message and exception in a block comment, so the body is inert if a page loads
        // it as a script or stylesheet.
        return empty("/*\n" + e + "\n\n" + t + "\n*/");
    }

    private WebResourceResponse empty(String body) {
        // getBytes() uses the platform default charset, matching the charset name declared here.
        return new WebResourceResponse("text/plain", Charset.defaultCharset().name(), new ByteArrayInputStream(body.getBytes()));
    }

    public void handleRoverUrl(Uri uri) {
        // FOLLOW_ROVER_URLS opens the URL through the deep-link launcher before dismissing;
        // CLOSE_ON_ROVER_URLS only dismisses; any other value does nothing.
        switch (urlBehavior) {
            case FOLLOW_ROVER_URLS:
                deepLinkLauncher.launch(helper.getActivity(), uri.toString(), true);
                helper.dismiss();
                break;
            case CLOSE_ON_ROVER_URLS:
                helper.dismiss();
                break;
        }
    }

    private String sanitizeHeader(String value) {
        // For example "café\n" becomes "caf__", since both the accented letter and the newline
        // fall outside the allowed range.
        return disallowedHeaderChars.matcher(value).replaceAll("_");
    }
}

/*
 * Parses app and web URLs. It extracts an opk value from a link, and it turns partial URI strings
 * into full ones so they can be compared.
 */
package com.eltatra.android.utils;

import androidx.annotation.NonNull;

import com.eltatra.api.http.HttpClient;

import java.util.List;

import okhttp3.HttpUrl;

public class UrlHelper {
    public static String extractOpkFromUrl(CharSequence url) {
        // The rover scheme is rewritten to https because HttpUrl parses only http and https URLs.
        HttpUrl httpUrl = HttpUrl.parse(url.toString().replace("rover://", "https://"));
        String traitQueryValue = httpUrl.queryParameter("opk");
        if (traitQueryValue != null && traitQueryValue.length() > 0) {
            return traitQueryValue;
        }

        List<String> segments = httpUrl.pathSegments();
        if (segments.size() > 0) {
            String last = segments.get(segments.size() - 1);
            if (last != null && last.length() > 0) return last;
            if (segments.size() > 1) {
                last = segments.get(segments.size() - 2);
                if (last != null && last.length() > 0) return last;
            }
        }
        return null;
    }

    public static String fixUriString(@NonNull String url) {
        if (url.startsWith("file:")) {
            return url;
        }
        if (url.startsWith("content:")) {
            return url;
        }
        if (url.contains("://")) {
            return url;
        }
        if (url.startsWith("http")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        // No protocol specified: treat as a path on the API host.
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        return HttpClient.API_SCHEME_AND_HOST + url;
    }

    public static boolean uriEquals(String a, String b) {
        // Both strings are normalized first, so a/b and /a/b compare equal.
        return fixUriString(a).equals(fixUriString(b));
    }
}

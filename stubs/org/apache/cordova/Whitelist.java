// Stand-in for org.apache.cordova.Whitelist (Cordova's URL whitelist, dropped from cordova-android 10 into a
// plugin that is not on Maven). Keeps origin patterns such as "https://*.host/*" and matches URLs against them.
package org.apache.cordova;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Whitelist {
    private static final class Entry {
        final String scheme;
        final Pattern host;
        final Pattern path;

        Entry(String scheme, Pattern host, Pattern path) {
            this.scheme = scheme;
            this.host = host;
            this.path = path;
        }

        boolean matches(URI uri) {
            if (scheme != null && !scheme.equalsIgnoreCase(uri.getScheme())) return false;
            String uriHost = uri.getHost() == null ? "" : uri.getHost();
            if (host != null && !host.matcher(uriHost).matches()) return false;
            String uriPath = uri.getRawPath() == null ? "" : uri.getRawPath();
            return path == null || path.matcher(uriPath).matches();
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /**
     * origin is "scheme://host/path", where "*" in the host or path matches anything; a host "*.x"
     * and a true subdomains flag also match x's subdomains. A bare "*" allows every URL.
     */
    public void addWhiteListEntry(String origin, boolean subdomains) {
        if ("*".equals(origin)) {
            entries.add(new Entry(null, null, null));
            return;
        }
        int schemeEnd = origin.indexOf("://");
        // No scheme gives a null scheme, matching any scheme here; Cordova adds separate http and
        // https entries instead.
        String scheme = schemeEnd < 0 ? null : origin.substring(0, schemeEnd);
        String rest = schemeEnd < 0 ? origin : origin.substring(schemeEnd + 3);
        int pathStart = rest.indexOf('/');
        // A port stays in the host and is quoted into its pattern, so an origin with a port never
        // matches here; Cordova compares ports.
        String host = pathStart < 0 ? rest : rest.substring(0, pathStart);
        String path = pathStart < 0 ? null : rest.substring(pathStart);

        String hostRegex;
        if ("*".equals(host)) {
            hostRegex = ".*";
        } else if (host.startsWith("*.")) {
            hostRegex = "([a-z0-9.-]*\\.)?" + Pattern.quote(host.substring(2).toLowerCase());
        } else if (subdomains) {
            hostRegex = "([a-z0-9.-]*\\.)?" + Pattern.quote(host.toLowerCase());
        } else {
            hostRegex = Pattern.quote(host.toLowerCase());
        }
        Pattern pathPattern = path == null ? null : Pattern.compile(wildcardToRegex(path));
        entries.add(new Entry("*".equals(scheme) ? null : scheme,
                Pattern.compile(hostRegex, Pattern.CASE_INSENSITIVE), pathPattern));
    }

    public boolean isUrlWhiteListed(String uri) {
        URI parsed;
        try {
            parsed = new URI(uri);
        } catch (Exception e) {
            return false;
        }
        for (Entry entry : entries) {
            if (entry.matches(parsed)) return true;
        }
        return false;
    }

    private static String wildcardToRegex(String glob) {
        List<String> parts = new ArrayList<>();
        for (String part : glob.split("\\*", -1)) {
            parts.add(part.isEmpty() ? "" : Pattern.quote(part));
        }
        return String.join(".*", parts);
    }
}

/*
 * Keeps a static, process-wide list of urls in which each url's id is its index plus one. Entries
 * are never removed, so an id stays the same for the life of the list.
 */
package com.eltatra.android.gcm;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps notification buttons urls to a unique ID
 */
public class IdMapper {
    static List<String> urls = new ArrayList<>();
    public static int mapToId(String url) {
        // Linear search. Example: "a" gets 1, then "b" gets 2, and "a" again returns 1.
        int indexOfId = urls.indexOf(url);
        if( indexOfId == -1 ) {
            indexOfId = urls.size();
            urls.add(url);
        }
        // ids start at 1
        return indexOfId + 1;
    }

    /**
     * Lookup only; unlike mapToId, it never adds the url.
     */
    public static Integer mapToIdIfExists(String url) {
        int indexOfId = urls.indexOf(url);
        if( indexOfId == -1 ) {
            return null;
        }
        // ids start at 1
        return indexOfId + 1;
    }

    public static String mapToUrl(int i) {
        // Inverse of mapToId: id 2 returns the second url, and ids past the end of the list return
        // null.
        if( i - 1 >= urls.size()) {
            return null;
        }
        return urls.get(i-1);
    }
}

// Stand-in for the Alooma Android SDK (com.github.aloomaio.androidsdk:androidsdk), which no registry serves.
package com.github.aloomaio.androidsdk.util;

public interface RemoteService {
    enum ContentType {
        JSON, URL_ENCODED
    }
}

package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;

import java.util.UUID;

/**
 * A model that the app creates before the server knows it. It gets a client id, a uuid (safe in paths
 * and deep links), and until the server gives it a url, its url is "<Type>://<client id>" (the scheme
 * that the filters of its broadcasts name), so local stores can key it either way.
 */
public abstract class ClientModelBase extends ModelBase {

    @DatabaseField
    public String client_id;

    /**
     * Gives the model a client id if it has none, and the url of that id if it has no url.
     */
    public void assignId() {
        if (client_id == null) {
            client_id = UUID.randomUUID().toString();
        }
        if (url == null) {
            url = clientIdToUrl(getClass(), client_id);
        }
    }

    private static String prefix(Class<?> type) {
        return type.getSimpleName() + "://";
    }

    /**
     * The url of a model of `type` with this client id. A url already given is returned as it is.
     */
    public static String clientIdToUrl(Class<?> type, String clientId) {
        if (clientId == null || looksLikeClientId(type, clientId)) {
            return clientId;
        }
        return prefix(type) + clientId;
    }

    /**
     * The client id (the stored key) for an id that may be given either bare or as its url.
     */
    @Nullable
    public static String resolveClientId(Class<?> type, @Nullable String id) {
        return looksLikeClientId(type, id) ? id.substring(prefix(type).length()) : id;
    }

    /** Whether `s` is the url of a client id made for `type`. */
    public static boolean looksLikeClientId(Class<?> type, @Nullable String s) {
        return s != null && s.startsWith(prefix(type));
    }
}

package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;

import java.util.Locale;
import java.util.UUID;

/**
 * A model that the app creates before the server knows it. It gets a client id of the form
 * "<type>-<uuid>" (safe in paths and deep links), and until the server gives it a url, its url is
 * that client id, so local stores can key it either way.
 */
public abstract class ClientModelBase extends ModelBase {

    @DatabaseField
    public String client_id;

    /**
     * Gives the model a client id if it has none, and uses that id as url if it has no url.
     */
    public void assignId() {
        if (client_id == null) {
            client_id = clientIdToUrl(getClass(), UUID.randomUUID().toString());
        }
        if (url == null) {
            url = client_id;
        }
    }

    private static String prefix(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.US) + "-";
    }

    /**
     * The url under which a model of `type` with this client id is stored. An id that already
     * carries the type's prefix is returned as it is.
     */
    public static String clientIdToUrl(Class<?> type, String clientId) {
        if (clientId == null || looksLikeClientId(type, clientId)) {
            return clientId;
        }
        return prefix(type) + clientId;
    }

    /**
     * The stored key for an id that may be given either bare or with its type prefix.
     */
    @Nullable
    public static String resolveClientId(Class<?> type, @Nullable String id) {
        return id == null ? null : clientIdToUrl(type, id);
    }

    /** Whether `s` is a client id made for `type`. */
    public static boolean looksLikeClientId(Class<?> type, @Nullable String s) {
        return s != null && s.startsWith(prefix(type));
    }
}

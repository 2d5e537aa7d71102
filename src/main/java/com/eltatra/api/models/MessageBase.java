/*
 * Common message contract, with an optional sender-URL capability.
 */
package com.eltatra.api.models;

import com.eltatra.api.dates.LongDate;

public interface MessageBase extends Model {
    public static interface HasSender {
        String getSenderUrl();
    }

    LongDate getSentDate();
}

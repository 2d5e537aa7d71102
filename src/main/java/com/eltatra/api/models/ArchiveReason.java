/*
 * Reason text for archiving; title is deserialize-only under @Expose filtering.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.Expose;

public class ArchiveReason implements Model {
    public String reason;

    @Expose(deserialize = true, serialize = false)
    public String title;

}

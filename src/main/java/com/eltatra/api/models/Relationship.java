/*
 * Adds the relationship type, both parties and an optional rebooking banner, each stored as a JSON
 * column. Its methods pick a party relative to the current user by comparing person URLs.
 */
package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.rebook.RelationshipType;

public class Relationship extends RelationshipSlim {

    @DatabaseField(persisterClass = JsonType.class)
    public RelationshipType type;

    @DatabaseField(persisterClass = JsonType.class)
    protected PersonSummary provider;

    @DatabaseField(persisterClass = JsonType.class)
    protected PersonSummary requester;

    @Nullable
    @DatabaseField(persisterClass = JsonType.class)
    @SerializedName("rebooking_banner")
    public RebookingBanner rebookingBanner;

    public boolean isCurrentUserProvider(ApiKey apiKey) {
        // Needs provider non-null.
        return provider.url.equals(apiKey.person);
    }

    public PersonSummary getOther(ApiKey apiKey) {
        // Returns the requester unless the key's person is the requester, so a user who is neither
        // party gets the requester. Needs requester non-null.
        if (!apiKey.person.equals(requester.url)) {
            return requester;
        }
        return provider;
    }

    public PersonSummary getProvider() {
        return provider;
    }

    public PersonSummary getProviderOrSelf(Self self) {
        // When the given Self is the provider, it is returned in place of the summary. A null self
        // falls back to provider.
        if (self != null && self.url.equals(provider.url)) {
            return self;
        }
        return provider;
    }

    public PersonSummary getRequesterOrSelf(Self self) {
        if (self != null && self.url.equals(requester.url)) {
            return self;
        }
        return requester;
    }
}

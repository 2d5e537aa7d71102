/*
 * Pairs the inherited url with a string value, and ORMLite stores value as a database column.
 */
package com.eltatra.api.models;

import com.j256.ormlite.field.DatabaseField;

public class Setting extends ModelBase {
    @DatabaseField
    public String value;

    // ORM needs this
    public Setting() {}

    public Setting(final String url, final String value) {
        this.url = url;
        this.value = value;
    }
}

package com.eltatra.api.models;

import com.j256.ormlite.field.DatabaseField;

/**
 * Abstract ModelBase that adds a web_url column stored by ORMLite.
 */
public abstract class WebModelBase extends ModelBase {
    @DatabaseField public String web_url;
}

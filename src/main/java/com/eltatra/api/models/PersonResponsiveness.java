/*
 * Response-time and photo-rate figures shown for a person.
 */
package com.eltatra.api.models;

public class PersonResponsiveness implements Model {
    public int photo_rate;
    public String photo_rate_desc;

    public int percent;
    public String percent_desc;
    public String time_long_desc;
    public String time_short_desc;

    /**
     * photo_rate and time_short_desc are not checked.
     */
    public boolean isEmpty() {
        return this.percent == 0
                && this.percent_desc == null
                && this.time_long_desc == null
                && this.photo_rate_desc == null;
    }

}

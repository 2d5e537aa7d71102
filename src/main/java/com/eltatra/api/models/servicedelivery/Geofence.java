/*
 * Stored geofence covering a start-to-end time window with a region and an Android notification
 * map; the region and map are kept as JSON columns and the dates use RoverDateType.
 */
package com.eltatra.api.models.servicedelivery;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.db.RoverDateType;
import com.eltatra.api.models.ClientModelBase;

import java.util.Map;

@DatabaseTable
public class Geofence extends ClientModelBase {
    @DatabaseField(persisterClass = RoverDateType.class)
    public LongDate start;

    @DatabaseField(persisterClass = RoverDateType.class)
    public LongDate end;

    @DatabaseField(persisterClass = JsonType.class)
    public Region region;

    @DatabaseField(persisterClass = JsonType.class)
    public Map android_notification;
}

/*
 * An ORMLite table row that stores one inbox's unread count and total item count.
 */
package com.eltatra.api.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class InboxCount extends ModelBase {
    @DatabaseField
    public Inbox title;
    @DatabaseField
    public int unread;
    @DatabaseField
    public int count;
}

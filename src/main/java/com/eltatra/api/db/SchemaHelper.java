/*
 * Creates and drops the database schema over an ORMLite ConnectionSource, for the model classes
 * listed in TableClasses. create makes each missing table in list order and wraps any failure in
 * an SQLException that names the class. It then adds two indexes on the Conversation table through
 * a read-write connection that is released in a finally block. drop walks the list in reverse and
 * ignores tables that fail to drop. ConfigWriter reads the same TableClasses list to generate its
 * config.
 */
package com.eltatra.api.db;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.TableUtils;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.InboxCount;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.models.Notification;
import com.eltatra.api.models.PendingMessage;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Relationship;
import com.eltatra.api.models.RelationshipHistory;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Setting;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.messaging.Contact;
import com.eltatra.api.models.messaging.MessageEvent;
import com.eltatra.api.models.messaging.PendingMessageV2;
import com.eltatra.api.models.servicedelivery.Geofence;
import com.eltatra.api.models.servicedelivery.Visit;

import java.sql.SQLException;

public class SchemaHelper {

  public static final Class<? extends ModelBase>[] TableClasses = new Class[] {
      Person.class,
      Pet.class,
      Conversation.class,
      Self.class,
      InboxCount.class,
      Setting.class,
      PendingMessage.class,
      PendingMessageV2.class,
      Visit.class,
      Geofence.class,
      Inquiry.class,
      Relationship.class,
      RelationshipHistory.class,
      Event.class,
      Notification.class,
      MessageEvent.class,
      Contact.class
  };

  public static final int VERSION = 204;

  public static void create(ConnectionSource connectionSource) throws SQLException {
    for (Class<?> cls : TableClasses) {
      try {
        TableUtils.createTableIfNotExists(connectionSource, cls);
      } catch (Throwable t) {
        // Catching Throwable turns runtime errors into SQLException as well, so callers handle a
        // single exception type; the original is kept as the cause.
        throw new SQLException("Error creating " + cls.getName() + " table. " + t.getMessage(), t);
      }
    }

    DatabaseConnection connection = connectionSource.getReadWriteConnection("Conversation");
    try {
      // create a sorted inbox index
      connection.executeStatement(
          "CREATE INDEX IF NOT EXISTS ix_inbox ON Conversation (most_recent_event_time)",
          -1);
      // This index leads with status, so a query filtering on status can still read rows in
      // most_recent_event_time order.
      connection
          .executeStatement(
              "CREATE INDEX IF NOT EXISTS ix_active_archived ON Conversation (status, most_recent_event_time)",
              -1);
    } finally {
      connectionSource.releaseConnection(connection);
    }
  }

  public static void drop(ConnectionSource connectionSource) throws SQLException {
    // Dropping in reverse undoes the order in which create built the tables.
    for (int i = TableClasses.length - 1; i >= 0; --i) {
      //TableUtils.dropTable will throw if the table doesn't exist
      try {
        TableUtils.dropTable(connectionSource, TableClasses[i], false);
      } catch (SQLException t) {
        // ignore tables that can't be dropped
      }
    }
  }

}

/*
 * Room migrations for every step from version 1 up to 8. Each one runs the same rebuild, so a
 * device upgrading from version 3 runs MIGRATION_3_4 through MIGRATION_7_8, one after another.
 * Each step drops all six tables and creates them again, so the end schema is the same whatever
 * version the upgrade started from. The tables are empty after every step.
 */
package com.eltatra.android.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schemas of versions 1 to 7 are not kept in this tree, so every step rebuilds the tables at
 * the current schema (version 8, the statements of RoverStorage_Impl): the tables are dropped and
 * created again. Stored rows are lost, as with fallbackToDestructiveMigration.
 */
private class RebuildTablesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    /**
     * DROP TABLE IF EXISTS lets the same statements run whether or not an older version had a
     * given table.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `StoredTodayItem`")
        database.execSQL("DROP TABLE IF EXISTS `SensitiveData`")
        database.execSQL("DROP TABLE IF EXISTS `PetNameImage`")
        database.execSQL("DROP TABLE IF EXISTS `PetEvent`")
        database.execSQL("DROP TABLE IF EXISTS `VisitWalk`")
        database.execSQL("DROP TABLE IF EXISTS `VisitPhoto`")
        // StoredTodayItem is created before SensitiveData and PetNameImage because their foreign
        // keys reference its uid. ON DELETE CASCADE means deleting a today item also deletes the
        // rows of those two tables that point to it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `StoredTodayItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `service_slug` TEXT NOT NULL, `service_icon_key` TEXT NOT NULL, `service_name` TEXT NOT NULL, `supports_sdv` INTEGER NOT NULL, `time_description` TEXT NOT NULL, `expected_start_date_time` INTEGER, `confirm_start_message` TEXT NOT NULL, `confirm_start_title` TEXT NOT NULL, `conversation_url` TEXT NOT NULL, `au_url` TEXT, `sdv_deep_link` TEXT, `location_description` TEXT, `daily_dashboard_id` TEXT, `started_at` TEXT, `ended_at` TEXT, `sdv_url` TEXT)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `SensitiveData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pet_location` TEXT, `conversation_url` TEXT NOT NULL, `today_item_uid` INTEGER NOT NULL, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `neighborhood` TEXT, `latitude` TEXT, `longitude` TEXT, `accessToHome` TEXT, FOREIGN KEY(`today_item_uid`) REFERENCES `StoredTodayItem`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE TABLE IF NOT EXISTS `PetNameImage` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_url` TEXT NOT NULL, `name` TEXT NOT NULL, `image_small` TEXT NOT NULL, `today_item_uid` INTEGER NOT NULL, FOREIGN KEY(`today_item_uid`) REFERENCES `StoredTodayItem`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // PetEvent and VisitPhoto have no foreign keys, so they are linked to other data only by
        // the TEXT columns they store.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PetEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pet` TEXT NOT NULL, `event_type` TEXT NOT NULL, `timestamp` TEXT, `visit_url` TEXT NOT NULL)")
        // VisitWalk is keyed by the text client_id rather than an autoincrement id, so inserting a
        // second walk with the same client_id conflicts with the first.
        database.execSQL("CREATE TABLE IF NOT EXISTS `VisitWalk` (`start` INTEGER NOT NULL, `end` INTEGER, `client_id` TEXT NOT NULL, `pets` TEXT NOT NULL, `distance_in_meters` INTEGER NOT NULL, `gps_data` TEXT NOT NULL, `pending_visit_id` TEXT NOT NULL, `pet_names` TEXT NOT NULL, PRIMARY KEY(`client_id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `VisitPhoto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_image` TEXT, `cache_image` TEXT, `pending_visit_id` TEXT NOT NULL, `image_icon` TEXT)")
    }
}

/**
 * These steps are chained by version, so all seven must be registered for an upgrade from version
 * 1 to reach 8.
 */
val MIGRATION_1_2: Migration = RebuildTablesMigration(1, 2)
val MIGRATION_2_3: Migration = RebuildTablesMigration(2, 3)
val MIGRATION_3_4: Migration = RebuildTablesMigration(3, 4)
val MIGRATION_4_5: Migration = RebuildTablesMigration(4, 5)
val MIGRATION_5_6: Migration = RebuildTablesMigration(5, 6)
val MIGRATION_6_7: Migration = RebuildTablesMigration(6, 7)
val MIGRATION_7_8: Migration = RebuildTablesMigration(7, 8)

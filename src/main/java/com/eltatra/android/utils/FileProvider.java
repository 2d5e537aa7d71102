/*
 * Extends the AndroidX FileProvider to change what clients see: Uris containing /share/ report
 * image/jpeg, and query results gain a _data column and can carry a display name registered per
 * Uri. query copies the parent's cursor into a MatrixCursor, swapping _display_name values for
 * registered names. The registry is a static synchronized map shared by all instances, so an entry
 * stays until unregisterDisplayName removes it.
 */
package com.eltatra.android.utils;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class FileProvider extends androidx.core.content.FileProvider {
    private static Map<Uri, String> displayNameRegistry = Collections.synchronizedMap(Maps.<Uri, String>newHashMap());

    /**
     * Returns the input unchanged if _data is already present; otherwise returns a copy one longer
     * with _data last.
     */
    private String[] columnNamesWithData(String[] column_names) {
        // Check for existing _data column
        for (String column_name:
                column_names) {
            if ("_data".equals(column_name)) {
                return column_names;
            }
        }

        // Allocate new array
        String[] wide_column_names = Arrays.copyOf(column_names, column_names.length + 1);

        // Add our own
        wide_column_names[column_names.length] = "_data";

        return wide_column_names;
    }

    private static String getDisplayName(Uri uri, String current) {
        String display_name = displayNameRegistry.get(uri);
        // With no registered name, the parent's value is kept.
        return display_name != null ? display_name : current;
    }

    public static void registerDisplayName(Uri uri, String display_name) {
        displayNameRegistry.put(uri, display_name);
    }

    public static void unregisterDisplayName(Uri uri) {
        displayNameRegistry.remove(uri);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // A substring match on the whole Uri string, so any path segment named share triggers it.
        if (uri.toString() != null && uri.toString().contains("/share/")) {
            return "image/jpeg";
        }

        return super.getType(uri);
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = super.query(uri, projection, selection, selectionArgs, sortOrder);

        String[] column_names = c.getColumnNames();
        // The caller's projection is replaced; the result has only the parent's actual columns
        // plus _data.
        projection = columnNamesWithData(column_names);
        c = wrapWithNamePatcher(uri, column_names, projection, c, "_display_name");

        return c;
    }

    /**
     * Copies each row as strings, by index over allowed_column_names, so this loop never fills the
     * trailing _data column. Example: parent columns {_display_name, _size} with row (IMG_1.jpg,
     * 2048) and registered name report.jpg give (report.jpg, "2048") under {_display_name, _size,
     * _data}.
     */
    private Cursor wrapWithNamePatcher(Uri uri, String[] allowed_column_names, String[] wide_column_names, Cursor c, String final_name_key) {
        MatrixCursor wide_cursor = new MatrixCursor(wide_column_names, c.getCount());

        // Rewinds to before the first row so the loop visits every row even if the parent moved
        // the cursor.
        c.moveToPosition(-1);

        while (c.moveToNext()) {
            MatrixCursor.RowBuilder builder = wide_cursor.newRow();

            for (int i = 0; i < allowed_column_names.length; ++i) {
                if (final_name_key.equals(allowed_column_names[i])) {
                    builder.add(getDisplayName(uri, c.getString(i)));

                } else {
                    builder.add(c.getString(i));
                }
            }
        }

        // The parent cursor is closed here; callers get only the copy.
        c.close();

        return wide_cursor;
    }
}

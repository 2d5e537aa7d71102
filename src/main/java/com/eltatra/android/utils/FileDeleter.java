/*
 * Contract for deleting files now, after a delay, or in a persisted later pass, plus a Helper that
 * takes Uris instead of Files.
 */
package com.eltatra.android.utils;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface FileDeleter {
    void deleteLater(@Nullable File f);

    void deleteMuchLater(@Nullable File f);

    void deleteNow(@Nullable File f);

    void processPendingDeletes();

    class Helper {
        public static void deleteLater(@NonNull FileDeleter fd, @Nullable Uri f) {
            fd.deleteLater(unwrap(f));
        }

        public static void deleteMuchLater(@NonNull FileDeleter fd, @Nullable Uri f) {
            fd.deleteMuchLater(unwrap(f));
        }

        public static void deleteNow(@NonNull FileDeleter fd, @Nullable Uri f) {
            fd.deleteNow(unwrap(f));
        }

        @Nullable
        private static File unwrap(@Nullable Uri u) {
            if (u != null && "file".equals(u.getScheme())) {
                return new File(u.getPath());
            }
            return null;
        }
    }
}

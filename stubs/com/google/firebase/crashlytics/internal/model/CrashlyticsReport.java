/*
 * Stand-in for Firebase Crashlytics' report model (com.google.firebase:firebase-crashlytics,
 * not served in the app's era). Only the types the project names are here.
 */
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {

    /** Files attached to a report. */
    public abstract static class FilesPayload {

        /** One attached file: its name and bytes. */
        public abstract static class File {
            public abstract String getFilename();

            public abstract byte[] getContents();
        }
    }
}

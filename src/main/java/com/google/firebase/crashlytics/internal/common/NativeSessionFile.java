package com.google.firebase.crashlytics.internal.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

/**
 * Represents a source of data about a session whose report can be transmitted.
 *
 */
interface NativeSessionFile {

  /** A stream with the report data. May be <code>null</code>. */
  @Nullable
  InputStream getStream();

  /**
   * Never null, unlike the two nullable accessors in this interface.
   */
  @NonNull
  String getReportsEndpointFilename();

  /** The report model. May be <code>null</code>. */
  @Nullable
  CrashlyticsReport.FilesPayload.File asFilePayload();
}

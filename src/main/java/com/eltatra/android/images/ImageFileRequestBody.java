/*
 * OkHttp request body that uploads a converted image. The conversion chain is set up in the
 * constructor but only runs on the first contentLength() or writeTo() call. The resulting file and
 * its length are then cached, so later calls reuse them instead of converting again.
 */
package com.eltatra.android.images;

import android.content.Context;
import android.net.Uri;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ImageInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class ImageFileRequestBody extends RequestBody {
    private final FileDeleter deleter;
    private File file;
    /**
     * -1 is OkHttp's value for an unknown length. It stays -1 if the converted file could not be
     * produced.
     */
    private long length = -1;
    private String uuid;
    private final ImageConverter source;

    public ImageFileRequestBody(Context context, Uri photo) throws IOException {
        this(context, photo, Utils.getUUID());
    }

    public ImageFileRequestBody(Context context, Uri photo, String uuid) throws IOException {
        deleter = RoverApplication.component(context).fileDeleter();
        source = ImageConverter.deferProcessing(context, photo, ImageInfo.MAX_SIZE);
        this.uuid = uuid;
    }

    private File getFile() throws IOException {
        if (file != null) {
            return file;
        }
        file = source.getFile();
        length = file.length();
        // The file is scheduled for a far-off deletion as soon as it exists, and writeTo also
        // schedules a sooner deletion after each write.
        deleter.deleteMuchLater(file);

        return file;
    }

    @Override
    public long contentLength() {
        try {
            // Conversion failures are swallowed here so that contentLength can report -1. A later
            // writeTo call will retry the conversion and throw.
            getFile();
        } catch (IOException ignored) {
            // length stays -1 when the file can't be produced
        }
        return length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    public String getUUID() {
        return this.uuid;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSource bufferedSource = null;
        try {
            final File file = getFile();
            bufferedSource = Okio.buffer(Okio.source(file));
            sink.writeAll(bufferedSource);
        } catch (OutOfMemoryError e) {
            // Report as an IOException so callers can handle it.
            throw new IOException(e);
        } finally {
            Util.closeQuietly(bufferedSource);
            // The converter is closed after every write attempt, whether it succeeded or failed.
            Util.closeQuietly(source);
            deleter.deleteLater(file);
        }
    }
}

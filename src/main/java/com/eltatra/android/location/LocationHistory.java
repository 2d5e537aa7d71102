/*
 * Keeps a location trail for each session on disk. add() appends each event as a JSON object
 * followed by a comma to a file named after the session id, inside a "tracking" directory.
 * listForSession() reads that file back through JsonEventIterator, which wraps the content so it
 * parses as one JSON array. The result is thinned to at most MAX_ENTRIES. On a read failure the
 * session is reported remotely and its file is deleted through the injected deleter, so deleter
 * must be set before either listForSession or resetSession runs.
 */
package com.eltatra.android.location;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.servicedelivery.Step;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okio.Buffer;
import okio.Okio;
import okio.Sink;

public class LocationHistory {
    // Maximum number of entries in the history.
    static final int MAX_ENTRIES = 240;

    /**
     * Field-injected after construction by LocationHistory_Factory, so it is null between the
     * constructor and that injection.
     */
    @Inject
    FileDeleter deleter;

    /**
     * Set only by the injected constructor; the File constructor leaves it null, and
     * getBatteryLevel reads it.
     */
    @Nullable
    private Context context;

    private final Gson gson;
    private final File dir;

    @Inject
    public LocationHistory(@UseAppContext @NonNull Context context, Gson gson) {
        // Delegates first, to create the tracking directory, and only then stores the context.
        this(context.getFilesDir(), gson);
        this.context = context;
    }

    private LocationEvent createEvent(Object id, Location location, int accuracy) {
        return new LocationEvent(id, location, accuracy, LongDate.now(), getBatteryLevel());
    }

    /**
     * Reduces the size of the arrayList to not exceed {@link #MAX_ENTRIES}
     *
     * @param it points to the next arrayList item to be added to the outputlist
     * @return reduced list
     */
    @NonNull
    private static <T> List<T> createListWithSaneSize(Iterator<T> it) {
        // The stride: step minus one items are skipped before each add, so step 1 copies
        // everything and each doubling halves how many later items are kept.
        int step = 1;
        final List<T> result = new ArrayList<>();
        while (it.hasNext()) {
            for (int skip = 1; skip < step && it.hasNext(); skip++)
                it.next();
            // The check comes before the add, so the list never exceeds MAX_ENTRIES; once the list
            // is full, the stride doubles and the list is halved.
            if (result.size() >= MAX_ENTRIES) {
                step = step * 2;
                // Removing index i while the list shifts left drops the entries at original
                // positions 1, 3, 5 and so on, and stops as i meets the shrinking size, leaving
                // the 120 entries at even positions. For example, 241 inputs give items 0, 2
                // through 238, plus 240: 121 entries.
                for (int i = 1; i < result.size(); i++)
                    result.remove(i);
            }
            // The skip loop may have used up the iterator, so this guards against calling next()
            // past the end.
            if (it.hasNext())
                result.add(it.next());
        }
        return result;
    }

    public static <T extends Step> List<T> sanitizeListSize(List<T> steps) {
        // Null lists and lists of at most MAX_ENTRIES come back unchanged as the same object; only
        // longer lists are replaced by a new thinned list.
        if (steps != null && steps.size() > MAX_ENTRIES)
            return createListWithSaneSize(steps.iterator());
        return steps;
    }

    public void add(Object id, Location location, int accuracy) {
        LocationEvent event = createEvent(id, location, accuracy);
        try {
            // Each record ends with a comma, so the file reads as "{...},{...}," and only becomes
            // valid JSON once JsonEventIterator wraps it.
            Buffer buf = new Buffer();
            buf.writeString(gson.toJson(event), Charset.defaultCharset());
            buf.writeString(",", Charset.defaultCharset());
            // The appending sink adds to the end of the file, and finally closes it even when the
            // write fails.
            Sink sink = Okio.appendingSink(file(id));
            try {
                sink.write(buf, buf.size());
            } finally {
                sink.close();
            }
        } catch (IOException e) {
            // A failed write is only logged; the event is lost and the caller is not told.
            LogManager.e("LocationHistory", "failed to write event", e);
        }
    }

    /**
     * Both separator characters become underscores, so an id containing them still maps to a
     * single file inside dir. Pattern.quote is needed because replaceAll treats its first argument
     * as a regex.
     */
    protected File file(Object id) {
        return new File(dir, id.toString()
                .replaceAll(Pattern.quote(File.pathSeparator), "_")
                .replaceAll(Pattern.quote(File.separator), "_"));
    }

    @VisibleForTesting
    protected float getBatteryLevel() {
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
        // broadcast without subscribing to further updates.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // If either extra is missing, the reading falls back to 50.
        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        // Float division scales the level to a percentage; for example, level 3 on a scale of 5
        // gives 60.0.
        return ((float) level / (float) scale) * 100.0f;
    }

    public List<LocationEvent> listForSession(Object id) {
        File file = file(id);
        try {
            JsonEventIterator it = new JsonEventIterator(file);
            // The file is parsed lazily while the thinning loop consumes the iterator, so parse
            // errors surface inside this call.
            return createListWithSaneSize(it);
        } catch (Exception e) {
            LogManager.Remote.send("location_history_failure", e);
            try {
                // Deleting the unreadable file lets the next add start a fresh, parseable history;
                // a failed delete is ignored.
                resetSession(id);
            } catch (Exception ignored) {
            }
            return Lists.newArrayList();
        }
    }

    public void resetSession(Object id) {
        deleter.deleteNow(file(id));
    }

    @VisibleForTesting
    public LocationHistory(File internalFullPath, Gson gson) {
        this.gson = gson;
        dir = new File(internalFullPath, "tracking");
        if (!dir.exists())
            dir.mkdirs();
    }

    /**
     * Reads one event ahead: next holds the value the following next() call returns, and null
     * marks the end.
     */
    class JsonEventIterator implements Iterator<LocationEvent> {
        LocationEvent next;
        JsonReader reader = null;

        public JsonEventIterator(File file) {
            // A session with no file leaves reader null, so the iterator is empty from the start.
            if (file.exists()) {
                try {
                    // The stream is the text "[" plus the file plus " null ]". The trailing comma
                    // of the last record is thus followed by a null element, and "[ null ]"
                    // results for an empty file.
                    SequenceInputStream in = new SequenceInputStream(
                            new SequenceInputStream(
                                    new ByteArrayInputStream("[".getBytes(Charset.defaultCharset())),
                                    new FileInputStream(file)
                            ),
                            new ByteArrayInputStream(" null ]".getBytes(Charset.defaultCharset())));
                    // InputStreamReader uses the default charset, matching the
                    // Charset.defaultCharset() used when writing.
                    reader = gson.newJsonReader(new InputStreamReader(in));
                    reader.beginArray();
                } catch (IOException e) {
                    reader = null;
                    LogManager.e("LocationHistory", "failed to read events", e);
                }
            }
            loadNext();
        }

        /**
         * A parse error closes the reader and is rethrown as an IllegalStateException.
         */
        private void loadNext() {
            next = null;
            try {
                // The sentinel null makes fromJson return null before the closing bracket is
                // reached, which ends iteration.
                next = reader != null && reader.hasNext() ? gson.fromJson(reader, LocationEvent.class) : null;
            } catch (Exception e) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
                reader = null;
                throw new IllegalStateException("failed to parse event", e);
            }
            // On reaching the end, the reader is closed once and cleared, so later calls return
            // null without touching the stream.
            if (next == null && reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // Intentionally left blank
                }
                reader = null;
            }
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public LocationEvent next() {
            // The finally block prefetches after the current value is chosen. If that prefetch
            // throws, the exception replaces the return value, and past the end this returns null
            // rather than throwing.
            try {
                return next;
            } finally {
                loadNext();
            }
        }

        @Override
        public void remove() {

        }
    }
}

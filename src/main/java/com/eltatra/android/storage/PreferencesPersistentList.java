/*
 * Keeps JSON-stored models from a SharedPreferences file in a memory map and mirrors every change
 * to that file on a dedicated HandlerThread. Each call first runs ensureCache, which reloads the
 * map, preferences and editor whenever the source reports a different key, so the data set follows
 * the name the source currently resolves. Mutations update the map at once under a lock on the
 * source, queue the matching editor writes and a commit on the handler, then notify observers.
 * Readers therefore see a change before it reaches disk, and because the handler runs posted tasks
 * one at a time in order, each put stays ahead of the commit queued after it.
 */
package com.eltatra.android.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.TypeAdapter;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ClientModelBase;
import com.eltatra.api.observation.StatefulRoverObservableBase;
import com.eltatra.func.Callback;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Persistent list backed by shared preferences, cached in memory and written on a background thread.
 */
public class PreferencesPersistentList<T extends ClientModelBase> extends StatefulRoverObservableBase implements PersistentList<T> {
    /**
     * Adapter for T from the shared Gson instance; turns each stored string into a model and each
     * model back into a string.
     */
    final TypeAdapter<T> gson;
    final SharedPreferenceSource source;
    final Class<T> type;
    final HandlerThread thread;
    final Handler handler;
    /**
     * Preferences and editor for the current source key, replaced together by ensureCache; writes
     * already posted keep the editor they captured.
     */
    SharedPreferences _prefs;
    SharedPreferences.Editor _editor;
    /**
     * Starts as a fresh object that matches no key a source returns, so the first ensureCache call
     * always loads.
     */
    Object sourceKey = new Object();

    /**
     * Client id to model; every read is served from here, ahead of the disk writes still queued on
     * the handler.
     */
    Map<String, T> cache = new HashMap<>();

    /**
     * The cache is loaded before the handler thread exists, because only writes need the handler.
     */
    public PreferencesPersistentList(SharedPreferenceSource prefs, Class<T> type) {
        this.source = prefs;
        this.type = type;
        this.gson = Utils.getGson().getAdapter(type);
        ensureCache();
        // One thread per list, named after the model class; it keeps running until close asks it
        // to quit.
        this.thread = new HandlerThread("Storage " + type.getName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private void ensureCache() {
        // Identity comparison: NamedSharedPreferenceSource interns its key, so an unchanged name
        // gives the same object and the reload is skipped.
        if (sourceKey == source.key())
            return;
        synchronized (source) {
            sourceKey = source.key();
            _prefs = source.prefs();
            _editor = source.edit();
            cache.clear();
            Map<String, ?> all = _prefs.getAll();
            for (Map.Entry<String,?> kv : all.entrySet()) {
                // Non-string values are skipped; each string is parsed as JSON into T, and one
                // that fails to parse is reported as a dev event and left out of the cache instead
                // of stopping the load.
                if (!(kv.getValue() instanceof String))
                    continue;
                try {
                    cache.put(kv.getKey(), gson.fromJson((String) kv.getValue()));
                } catch (IOException ex) {
                    LogManager.Remote.logDevEvent(new DevEvent("PreferencesPersistList - bad data ignored", ex)
                            .addAttribute("key", kv.getKey())
                            .addAttribute("value", (String)kv.getValue())
                            .addAttribute("sourceKey", sourceKey.toString()));
                }
            }
        }
    }

    /**
     * The caller holds the lock on source. Only the cache changes right away; the putString is
     * queued on the handler, and the caller queues a commit after it so the put is part of that
     * commit.
     */
    private void internalUpdateOrInsert(final T t, final SharedPreferences.Editor editor) {
        // assignId runs before anything else because client_id is both the cache key and the
        // preference key.
        t.assignId();
        cache.put(t.client_id, t);
        handler.post(new Runnable() {
            @Override
            public void run() {
                editor.putString(t.client_id, gson.toJson(t));
            }
        });
    }

    @Override
    public void clear() {
        synchronized (source) {
            ensureCache();
            // Captures the current editor so the queued clear targets the file this cache came
            // from, even if the source key changes before the task runs.
            final SharedPreferences.Editor editor = _editor;
            cache.clear();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    editor.clear().commit();
                }
            });
        }
        // Observers are notified outside the lock, after the cache has changed but possibly before
        // the commit has run.
        notifyObservers();
    }

    @Override
    public void close() {
        if (thread.isAlive()) {
            // quitSafely is posted rather than called so every write already queued runs first;
            // join then waits up to one second for the thread to finish.
            handler.post(thread::quitSafely);
            try {
                thread.join(1000);
            } catch (InterruptedException ex) {
                LogManager.i("PreferencesPersistentList", "Failed to exit cleanly", ex);
            }
        }
    }

    @Override
    public void delete(final String id) {
        synchronized (source) {
            ensureCache();
            final SharedPreferences.Editor editor = _editor;
            cache.remove(id);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    editor.remove(id).commit();
                }
            });
        }
        notifyObservers();
    }

    @Override
    public boolean isEmpty() {
        // Also empty when every stored value failed to parse, since those entries never reach the
        // cache.
        ensureCache();
        return cache.size() == 0;
    }

    @Override
    public void iterate(Callback<Iterable<T>> callback) {
        synchronized (source) {
            ensureCache();
            // The callback runs while this thread holds the source lock and gets the live values
            // view, so it should not keep that view after returning.
            callback.accept(cache.values());
        }
    }

    @Override
    public void save() {
        // Every mutation has already queued its own commit, so save only notifies observers.
        notifyObservers();
    }

    @Override
    public List<T> toList() {
        synchronized (source) {
            ensureCache();
            // Returns a copy, so callers may keep or change it without touching the cache.
            return new ArrayList<>(cache.values());
        }
    }

    @Override
    public T find(String id) {
        ensureCache();
        return cache.get(id);
    }

    @Override
    public void updateOrInsert(T item) throws SQLException {
        synchronized (source) {
            ensureCache();
            final SharedPreferences.Editor editor = _editor;
            internalUpdateOrInsert(item, editor);
            // Queued after the putString from internalUpdateOrInsert, so this commit writes that
            // put.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    editor.commit();
                }
            });
        }
        notifyObservers();
    }

    @Override
    public void delete(final Collection<T> items) {
        synchronized (source) {
            ensureCache();
            final SharedPreferences.Editor editor = _editor;
            for (T item : items) {
                cache.remove(item.client_id);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The editor removals run on the handler thread, reading each item's client_id
                    // when the task runs; the cache was already updated above.
                    for (T item : items) {
                        editor.remove(item.client_id);
                    }
                    editor.commit();
                }
            });
        }
        notifyObservers();
    }

    @Override
    public void updateOrInsert(Iterable<T> items) throws SQLException {
        synchronized (source) {
            ensureCache();
            final SharedPreferences.Editor editor = _editor;
            for (T item : items) {
                internalUpdateOrInsert(item, editor);
            }
            // A single commit after all the queued puts, so the whole batch is written together.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    editor.commit();
                }
            });
        }
        notifyObservers();
    }

    /**
     * Supplies a preferences file and an editor for it; ensureCache compares key by identity, so
     * an unchanged file must keep returning the same key object.
     */
    public interface SharedPreferenceSource {
        SharedPreferences prefs();
        SharedPreferences.Editor edit();
        Object key();
    }

    /**
     * The file name is prefix plus whatever name returns at that moment, so the file in use
     * follows the name.
     */
    public static class NamedSharedPreferenceSource implements SharedPreferenceSource {
        private final String prefix;
        private final Callable<String> name;
        private final Context context;

        public NamedSharedPreferenceSource(Context context, String prefix, Callable<String> name) {
            this.context = context;
            this.prefix = prefix;
            this.name = name;
            // Called after every field is set, because prefs() needs both name and context.
            upgradeOldData(context, prefix);
        }

        private void upgradeOldData(Context context, String prefix) {
            // Entries stored under the bare prefix are moved into the prefixed file for the name
            // current at construction.
            SharedPreferences deprecated = context.getSharedPreferences(prefix, Context.MODE_PRIVATE);
            Map<String, ?> all = deprecated.getAll();
            if (all.size() > 0) {
                SharedPreferences.Editor newEditor = prefs().edit();
                for (Map.Entry<String, ?> kv : all.entrySet()) {
                    if (kv.getValue() instanceof String) {
                        newEditor.putString(kv.getKey(), (String) kv.getValue());
                    }
                }

                // Only string entries were copied above; clearing the old file drops any other
                // value types it held.
                deprecated.edit().clear().apply();
                newEditor.apply();
            }
        }

        @Override
        public SharedPreferences.Editor edit() {
            // Each call opens a new editor on the file current at that moment.
            return prefs().edit();
        }

        @Override
        public Object key() {
            try {
                // Interned so equal names give the identical object ensureCache compares against;
                // if name throws, the key is null.
                return name.call().intern();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public SharedPreferences prefs() {
            return context.getSharedPreferences(prefix + key(), Context.MODE_PRIVATE);
        }
    }
}

/*
 * Wraps the private SharedPreferences file named by CONFIG_PREF_FILE and the app's raw resources
 * for ConfigStorage. storeString reuses one editor until commit applies it and drops it, so
 * several stores are flushed together. getAll reads the file directly and does not see strings
 * stored since the last commit. readJsonFromRawAsset returns a raw resource as a UTF-8 string.
 */
package com.eltatra.android.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.LogManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.inject.Inject;

public class StorageWrapper {
    private static final String TAG = StorageWrapper.class.getSimpleName();

    private static final String CONFIG_PREF_FILE = "configFilePref";

    private final Context context;

    /**
     * Pending editor shared by storeString calls; null means there are no uncommitted writes.
     */
    private SharedPreferences.Editor editor;

    @Inject
    public StorageWrapper(@UseAppContext Context context) {
        this.context = context;
    }

    protected Map<String, ?> getAll() {
        SharedPreferences pref = context.getSharedPreferences(CONFIG_PREF_FILE, Context.MODE_PRIVATE);
        return pref.getAll();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     * Clearing editor makes the next storeString open a new one, and when nothing was stored this
     * call does nothing.
     */
    protected void commit(){
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    @SuppressLint("CommitPrefEdits")
    protected void storeString(String key, String jsonType) {
        if (editor == null) {
            SharedPreferences pref = context.getSharedPreferences(CONFIG_PREF_FILE, Context.MODE_PRIVATE);
            editor = pref.edit();
        }
        editor.putString(key, jsonType);
    }

    protected InputStream assetInputStream(int assetId) {
        return context.getResources().openRawResource(assetId);
    }

    /**
     * Copies the stream into a string 1024 chars at a time. If a read fails, the error is logged
     * and whatever was read so far, possibly an empty string, is returned instead of an exception.
     */
    protected String readJsonFromRawAsset(int assetId) {
        InputStream in = assetInputStream(assetId);
        final Writer writer = new StringWriter();
        final char[] buffer = new char[1024];
        try {
            final Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogManager.e(TAG, "could not read local feature file");
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                LogManager.e(TAG, "could not close local feature file");
            }
        }
        return writer.toString();
    }
}

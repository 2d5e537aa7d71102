/*
 * Returns a Provider that opens the content Uri for reading, once per get call. If the asset is
 * missing, it logs the error remotely and yields null, so callers of get must handle null.
 */
package com.eltatra.android.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.eltatra.api.LogManager;

import java.io.FileNotFoundException;

import javax.inject.Provider;

public class RoverContentResolver {
    public static Provider<AssetFileDescriptor> opener(final Context context, final Uri src) {
        return () -> {
            try {
                return context.getContentResolver().openAssetFileDescriptor(src, "r");
            } catch (FileNotFoundException e) {
                LogManager.Remote.sendLog("media_uploads", e, "unable to find asset in device storage");
                return null;
            }
        };
    }
}

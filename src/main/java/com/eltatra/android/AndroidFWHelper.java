/*
 * Static Android helpers: battery charge as a percentage, the device's last-known location (GPS
 * first, then network, with a fixed fallback coordinate), soft keyboard control, opening the
 * dialer and SMS apps with a toast on failure, reading JSON assets through the Gson instance from
 * Utils, and permission dialogs. These dialogs either re-request a permission or send the user to
 * the app's system settings page. The methods share no mutable state; DEFAULT_LOCATION is the only
 * shared value. The showPermissionSettingsDialog overloads all funnel into the five-argument
 * version, which fills in a default title and an HTML message when either is null.
 */
package com.eltatra.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.Utils;
import com.eltatra.api.location.Location;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AndroidFWHelper {

    /**
     * Returned by getDefaultLocationFromDevice when no last-known fix can be read. It is tagged
     * with the FALLBACK source so callers can tell it apart from a real reading.
     */
    public static final Location DEFAULT_LOCATION = new Location(47.6097, -122.3331, Location.Source.FALLBACK);

    /**
     * Returns charge as a percentage from 0 to 100, or -1 when the context is null, no sticky
     * battery intent exists, or either extra is missing.
     */
    public static float getBatteryStatus(Context ctx) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        if (ctx != null) {
            // Registering a null receiver only returns the current sticky ACTION_BATTERY_CHANGED
            // intent without subscribing, so nothing has to be unregistered later.
            Intent batteryStatus = ctx.registerReceiver(null, ifilter);

            if (batteryStatus != null) {
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                if (!(level == -1 || scale == -1)) {
                    // Example: level 45 and scale 50 give 0.9 * 100 = 90.0. The float casts avoid
                    // integer division, which would give 0 for any level below scale.
                    return ((float) level / (float) scale) * 100.0f;
                }
            }
        }
        return -1f;

    }

    /**
     * Never returns null: when getLastKnownLocation yields null, DEFAULT_LOCATION is used instead.
     */
    public static Location getDefaultLocationFromDevice(Context ctx) {
        Location loc = getLastKnownLocation(ctx);
        if (loc == null) {
            loc = DEFAULT_LOCATION;
        }
        return loc;
    }

    /**
     * Returns the raw platform location, trying GPS first and then network. Returns null when the
     * context or manager is null, when neither provider has a fix, or when any exception is
     * thrown, such as a SecurityException without location permission.
     */
    @Nullable
    public static android.location.Location getLastKnownAndroidLocation(Context ctx) {
        android.location.Location location = null;
        try {
            if (ctx != null) {
                // Get the location manager
                LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    location = locationManager.getLastKnownLocation(
                            LocationManager.GPS_PROVIDER);

                    if (location == null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                }
            }

        } catch (Exception ex) {
            location = null;
        }

        return location;
    }

    /**
     * Converts the GPS-or-network fix into the app's Location model, keeping its accuracy. A null
     * location manager raises a NullPointerException that the catch absorbs, so the result is null
     * in that case as well.
     */
    @Nullable
    public static Location getLastKnownLocation(Context ctx) {
        try {
            if (ctx != null) {
                // Get the location manager
                LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);


                android.location.Location location = locationManager.getLastKnownLocation(
                        LocationManager.GPS_PROVIDER);

                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                if (location != null) {
                    return new Location(location.getLatitude(), location.getLongitude(),
                            Location.Source.GPS, location.getAccuracy());
                }
            }

        } catch (Exception ex) {
            // no-op
        }

        return null;
    }

    /**
     * Hides the soft keyboard.
     *
     * @param ctx  the context
     * @param view the view
     */
    public static void hideKeyboard(Context ctx, View view) {
        // A null context makes this a no-op. The view must be non-null because its window token is
        // read.
        if (ctx != null) {
            InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True only when the Maps package is installed and enabled; a missing package raises
     * NameNotFoundException and yields false.
     */
    public static boolean isGoogleMapsInstalled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // no-op
        }
        return false;
    }

    /**
     * Returns whether the external storage is mounted.
     */
    public static boolean externalStorageState() {
        // True only for MEDIA_MOUNTED, which means read-write; a read-only mount reports a
        // different state and gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void openCall(Activity activity, String phone) {
        // ACTION_DIAL opens the dialer with the number prefilled but does not place the call, so
        // no call permission is needed. The activity is also used as the toast's context.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_dialer, Toast.LENGTH_SHORT).show();
        }
    }

    public static void openTextMessaging(Context context, String phone) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phone));
        String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
        // Pinning the default SMS app's package skips the app chooser. When no default is set, the
        // intent stays implicit and the system resolves it.
        if (defaultSmsPackageName != null) {
            sendIntent.setPackage(defaultSmsPackageName);
        }
        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_sms, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deserializes a JSON asset into clazz and returns null when the file can't be opened or read.
     * Gson parse errors are not IOExceptions, so they propagate to the caller.
     */
    public static <T> T readObjectFromAssets(Context context, Class<T> clazz, String filename) {
        T obj = null;
        InputStream inputstream = null;
        try {
            inputstream = context.getApplicationContext().getAssets().open(filename);
            InputStreamReader reader = new InputStreamReader(inputstream);
            obj = Utils.getGson().fromJson(reader, clazz);
        } catch (IOException ioex) {
            // no-op
        } finally {
            // Runs even when parsing throws, so the asset stream is closed on every path; failures
            // while closing are ignored.
            try {
                if (inputstream != null) {
                    inputstream.close();
                }
            } catch (IOException ex) {
                // no-op
            }
        }
        return obj;
    }


    /**
     * Shows the soft keyboard.
     *
     * @param ctx the context
     */
    public static void showKeyboard(Context ctx) {
        if (ctx != null) {
            InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's visibility, so calling this while the keyboard
            // is already shown can hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * Single-permission convenience that wraps the name in a one-element list.
     */
    public static void showPermissionSettingsDialog(final Activity activity, final String permissionName,
                                                    @Nullable DialogInterface.OnCancelListener cancelListener) {
        showPermissionSettingsDialog(activity, Lists.newArrayList(permissionName), cancelListener);
    }

    /**
     * Shows an explanation before asking for a permission. Next triggers the system request with
     * permissionRequestCode, so the answer arrives in the activity's permission result callback;
     * Cancel only cancels. The returned dialog is already showing, so the caller can dismiss it.
     */
    public static Dialog showRationaleDialog(final Activity activity, final String permissionName,
                                        int titleStringId, int messageStringId, final int permissionRequestCode) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(titleStringId)
                .setMessage(messageStringId)
                .setPositiveButton(R.string.next, (dialogInterface, which) ->
                        ActivityCompat.requestPermissions(activity, new String[]{permissionName}, permissionRequestCode))
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.cancel()).create();
        dialog.show();
        return dialog;
    }

    public static void showPermissionSettingsDialog(final Activity activity,
                                                    final List<String> permissionNames,
                                                    @Nullable DialogInterface.OnCancelListener cancelListener) {
        showPermissionSettingsDialog(activity, permissionNames, cancelListener, null, null);
    }

    public static void showPermissionSettingsDialog(final Activity activity,
                                                    final List<String> permissionNames,
                                                    @Nullable DialogInterface.OnCancelListener cancelListener,
                                                    @Nullable String title,
                                                    @Nullable String messageText) {
        // Null or empty lists are rejected with IllegalArgumentException, because the default
        // message needs at least one permission name.
        Preconditions.checkArgument(permissionNames != null && !permissionNames.isEmpty());

        if (title == null) {
            title = activity.getString(R.string.permission_title);
        }

        if (messageText == null) {
            ArrayList<String> permissionStrings = new ArrayList<>();
            for (String permissionName : permissionNames) {
                // Each permission's user-friendly name is wrapped in bold tags before the names
                // are joined into one list for the message.
                permissionStrings.add("<b>" + RoverTextUtils.getUserFriendlyPermissionString(activity, permissionName) + "</b>");
            }
            messageText = activity.getString(R.string.multiple_permission_settings_message,
                    RoverTextUtils.delimitedListWithAnd(activity, permissionStrings));
        }

        // Turns the markup into bold spans. A caller-supplied messageText is parsed as HTML too.
        Spanned formattedMessage = Html.fromHtml(messageText);

        // cancelListener runs when the negative button cancels the dialog and also when the user
        // dismisses it with back or an outside touch.
        new AlertDialog.Builder(activity, R.style.Rover_Dialog_Alert_Plain)
                .setTitle(title)
                .setMessage(formattedMessage)
                .setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
                    try {
                        // Opens this app's details page in system settings, where permissions can
                        // be granted. The package URI selects the app, and NEW_TASK lets the
                        // settings screen start in its own task.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    } catch (Throwable ex) {
                        // If anything fails while opening the app details page, the general
                        // settings screen is opened instead.
                        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }

                }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(cancelListener).create().show();
    }


}

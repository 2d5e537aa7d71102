/*
 * Offers the user an emergency hotline, either by opening the dialer or by building an
 * insert-contact intent that carries a name, a number and a photo. call() goes through
 * prepareAndExecute, which fetches base URLs on a background thread. Then, on the UI thread, it
 * picks the number: the country configuration for the current API key wins, and the server
 * constant is the fallback. canCall and canAddContact only check whether an installed activity can
 * handle each intent.
 */
package com.eltatra.android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.eltatra.android.R;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrl;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.func.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class EmergencyContact {
    /**
     * Fed to the intent builders only by the can* checks; nothing is dialed or saved with it.
     */
    private final String testPhoneNumber = "555-555-0100";

    @Inject
    Provider<ApiKey> apiKey;

    @Inject
    BaseUrlsClient client;

    @Inject
    Config config;

    @Inject
    public EmergencyContact() {

    }

    @NonNull
    private Intent getAddContactIntent(@Nullable Context context, String phoneNumber) {
        // Up to three data rows for the insert intent: organization name, phone number, then an
        // optional photo.
        ArrayList<ContentValues> contactData = new ArrayList<>();
        ContentValues row1 = new ContentValues();
        row1.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        row1.put(ContactsContract.CommonDataKinds.Organization.COMPANY, context.getString(R.string.rover_emergency_hotline));
        contactData.add(row1);

        ContentValues row2 = new ContentValues();
        row2.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        row2.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
        contactData.add(row2);

        // The photo comes from a bundled raw resource; if reading throws IOException the row is
        // skipped and the intent carries only name and number.
        try (InputStream inputStream = context.getResources().openRawResource(R.drawable.green_rover)) {
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);

            ContentValues row3 = new ContentValues();
            row3.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            row3.put(ContactsContract.CommonDataKinds.Photo.PHOTO, bytes);
            contactData.add(row3);
        } catch (IOException e) {
            Log.e("EmergencyContact", e.getMessage(), e);
        }

        Intent saveContactIntent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        saveContactIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData);
        return saveContactIntent;
    }

    @NonNull
    private Intent getCallIntent(String phoneNumber) {
        // ACTION_DIAL only puts the number in the dialer; the user still places the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        return callIntent;
    }

    private void prepareAndExecute(Context context, final Callback<String> callback) {
        // blockingGet runs on the background executor, keeping the network wait off the UI thread.
        Task<BaseUrl> baseUrlsTask = RoverExecutors.callInBackground(() -> client.getBaseUrls().blockingGet());
        // Error handling and a progress dialog attach to the same task before the success
        // continuation is chained.
        ClientHelper.commonErrorResponse(context, baseUrlsTask);
        AsyncTaskWithDialog.fromTask(context, baseUrlsTask);

        // onSuccess runs only when the fetch succeeded, so on failure the callback is never
        // invoked. It runs on the UI thread so the callback can start activities.
        baseUrlsTask.onSuccess(c -> {
            String emergencyHotlineNumber = (String) c.getResult().getConstants().get("EMERGENCY_HOTLINE_PHONE_FORMATTED");
            CountryConfiguration countryConfig = config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey.get());
            // Example: a country config with a phone-numbers block yields its emergency hotline; a
            // null config or a null block falls back to the server constant.
            String phoneNumberToCall = countryConfig != null && countryConfig.getPhoneNumbers() != null ?
                    countryConfig.getPhoneNumbers().getEmergencyHotline() :
                    emergencyHotlineNumber;
            callback.accept(phoneNumberToCall);
            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    public void call(final Context context) {
        prepareAndExecute(context, (phoneNumber) -> {
            Intent callIntent = getCallIntent(phoneNumber);
            context.startActivity(callIntent);
        });
    }

    public boolean canAddContact(Context context) {
        boolean canResolve;
        Intent addContact = getAddContactIntent(context, testPhoneNumber);
        // True when at least one activity resolves the intent; no contact is saved.
        canResolve = addContact.resolveActivity(context.getPackageManager()) != null;
        return canResolve;
    }

    public boolean canCall(Context context) {
        boolean canResolve;
        Intent callIntent = getCallIntent(testPhoneNumber);
        canResolve = callIntent.resolveActivity(context.getPackageManager()) != null;
        return canResolve;
    }
}

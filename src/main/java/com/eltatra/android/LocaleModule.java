/*
 * Dagger module that supplies UIDates, built from the app resources, the current time, the
 * device's default time zone and the first preferred locale found in supportedLocales.
 */
package com.eltatra.android;

import android.content.Context;

import androidx.core.os.LocaleListCompat;

import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.dates.LongDate;

import dagger.Provides;

import java.util.Locale;

import org.joda.time.DateTimeZone;

@dagger.Module
public class LocaleModule {

    private String[] supportedLocales = {
            Locale.GERMAN.toString(),
            Locale.FRENCH.toString(),
            Locale.US.toString(),
            Locale.UK.toString(),
            Locale.CANADA.toString(),
            Locale.ENGLISH.toString(),
            Locale.ITALIAN.toString(),
            "ca", "es", "eu", "gl", "nb", "nl", "nn", "no", "sv"};

    @Provides
    public UIDates provides(@UseAppContext Context appContext) {
        LocaleListCompat localeCompat = LocaleListCompat.getDefault();
        // getFirstMatch checks the device's preferred locales against supportedLocales, and a null
        // result falls back to Locale.US. LongDate.now() below is read once per call, so each
        // UIDates carries the time at which it was provided.
        Locale locale = localeCompat.getFirstMatch(supportedLocales);
        if (locale == null) {
            locale = Locale.US;
        }
        return new UIDates(appContext.getResources(),
                LongDate.now(), DateTimeZone.getDefault(), locale);
    }

}

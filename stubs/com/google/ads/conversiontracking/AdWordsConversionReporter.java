// Stand-in for Google AdWords conversion tracking (com.google.ads.conversiontracking), a jar that
// was never on a registry. The ad servers can't be reached here: each conversion is recorded in
// memory; one that is not repeatable is recorded only once per install (kept in preferences).
package com.google.ads.conversiontracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdWordsConversionReporter {
    private static final String PREFS = "com.google.ads.conversiontracking";
    private static final List<String> reported = new ArrayList<>();

    private AdWordsConversionReporter() {
    }

    public static synchronized void reportWithConversionId(Context context, String conversionId, String label,
                                                           String value, boolean isRepeatable) {
        String key = conversionId + "/" + label;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!isRepeatable) {
            if (prefs.getBoolean(key, false)) {
                return;
            }
            prefs.edit().putBoolean(key, true).apply();
        }
        reported.add(key + "=" + value);
    }

    public static synchronized List<String> reportedConversions() {
        return Collections.unmodifiableList(new ArrayList<>(reported));
    }
}

// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose era version no registry serves.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final List<Place.Type> placeTypes;
    private final int[][] matches;

    /** matches: [start, end) ranges of fullText that match the query. */
    public AutocompletePrediction(String placeId, String fullText, List<Place.Type> placeTypes, int[][] matches) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.placeTypes = placeTypes;
        this.matches = matches == null ? new int[0][] : matches;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Type> getPlaceTypes() {
        return placeTypes;
    }

    /** The full text, with the style on each part that matches the query. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            for (int[] match : matches) {
                text.setSpan(CharacterStyle.wrap(matchStyle), match[0], match[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}

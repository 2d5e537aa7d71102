/*
 * Fills the colors page of the style guide. For each resource id in the colors array, it adds a
 * full-width TextView to the layout's list container, showing the resource's entry name on a
 * background of that color. Rows appear in array order, each with the same top margin and padding.
 */
package com.eltatra.android.settings.pages;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltatra.android.R;
import com.eltatra.android.settings.StyleGuidePage;

/**
 * Colors page: one swatch row per palette color, labelled with its resource name.
 */
public class ColorPageSetup implements StyleGuidePage.SetupPageAction {

    /**
     * The order here is the order of the rows on screen. Adding an id adds one swatch with no
     * other change.
     */
    static int[] colors = new int[] {
            R.color.theme_primary,
            R.color.theme_primary_dark,
            R.color.theme_accent,
            R.color.green_base,
            R.color.green_600,
            R.color.blue_base,
            R.color.orange_base,
            R.color.red_base,
            R.color.purple_base,
            R.color.neutral_900,
            R.color.neutral_600,
            R.color.neutral_300,
            R.color.neutral_100,
            R.color.neutral_white
    };

    @Override
    public void setupPage(ViewGroup root) {
        Context context = root.getContext();
        Resources res = context.getResources();

        ViewGroup container = root.findViewById(R.id.list);

        // One LayoutParams object is passed to every addView, so all swatches share the same
        // width, height and top margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float, and the int cast truncates rather than rounds;
        // for example, 10.5 px becomes 10.
        lp.topMargin = (int) res.getDimension(R.dimen.sixteen_dp);
        int padding = (int) res.getDimension(R.dimen.sixteen_dp);

        for (int colorId : colors) {
            final TextView swatch = new TextView(context);
            // The label is the resource's entry name, so R.color.green_600 is shown as green_600.
            swatch.setText(res.getResourceEntryName(colorId));
            swatch.setPadding(padding, padding, padding, padding);
            swatch.setBackgroundColor(ContextCompat.getColor(context, colorId));
            container.addView(swatch, lp);
        }
    }
}

/*
 * Fills the font page with one sample TextView per text style in the fonts table, each labelled
 * with its own style resource name, and wires a button that lengthens the texts to test wrapping.
 */
package com.eltatra.android.settings.pages;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatra.android.R;
import com.eltatra.android.settings.StyleGuidePage;

public class FontPageSetup implements StyleGuidePage.SetupPageAction {

    /**
     * This order is the on-screen order, because setupPage appends one view per entry in array
     * order.
     */
    static int[] fonts = new int[] {
            R.style.RTxt_BigTitle,
            R.style.RTxt_Title1,
            R.style.RTxt_Title2,
            R.style.RTxt_Title3,
            R.style.RTxt_Title3_Medium,
            R.style.RTxt_Body1,
            R.style.RTxt_Body1_Medium,
            R.style.RTxt_Body1_Black,
            R.style.RTxt_Body2,
            R.style.RTxt_Body2_Medium,
            R.style.RTxt_Body2_Bold,
            R.style.RTxt_Body2_Black,
            R.style.RTxt_Callout,
            R.style.RTxt_Callout_Regular,
            R.style.RTxt_FormRowHeader
    };

    @Override
    public void setupPage(ViewGroup root) {
        Context context = root.getContext();
        Resources res = context.getResources();

        ViewGroup container = root.findViewById(R.id.list);

        root.findViewById(R.id.btn_add).setOnClickListener(v -> {
            // Children at index 0 and 1 are skipped; every later child is cast to TextView, so
            // only text views may follow them. Each tap appends the phrase again, so the text
            // keeps growing.
            for (int i = 2; i < container.getChildCount(); i++) {
                final TextView child = (TextView) container.getChildAt(i);
                child.setText(child.getText() + " and more text here to make it wrap to a new line");
            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels and the cast truncates, for example 16dp at density 2.625
        // gives 42.
        lp.topMargin = (int) res.getDimension(R.dimen.sixteen_dp);

        for (int fontId : fonts) {
            // getResourceEntryName gives the bare style name, such as RTxt_Title1, which becomes
            // the label.
            final String fontName = res.getResourceEntryName(fontId);
            final TextView title = new TextView(context);
            title.setText(fontName);
            title.setTextAppearance(context, fontId);
            title.setBackground(res.getDrawable(R.drawable.thin_box));

            container.addView(title, lp);
        }
    }
}

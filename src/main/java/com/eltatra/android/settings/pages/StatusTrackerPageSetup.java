/*
 * Fills the status tracker demo page with three sample rows built from fixed presentation data.
 * Each of the three StatusTrackerItemView views found in root is initialized with one presentation
 * and a click handler that shows a toast naming its row. Together the rows show how the row view
 * renders differing texts, images, colors and flags.
 */
package com.eltatra.android.settings.pages;

import android.view.ViewGroup;
import android.widget.Toast;

import com.eltatra.android.R;
import com.eltatra.android.assignment.details.StatusTrackerItemPresentation;
import com.eltatra.android.assignment.details.StatusTrackerItemView;
import com.eltatra.android.settings.StyleGuidePage;
import com.eltatra.api.models.statustracker.Step;

public class StatusTrackerPageSetup implements StyleGuidePage.SetupPageAction {
    @Override
    public void setupPage(ViewGroup root) {
        // The first two color arguments chain across rows: each item's second color is the next
        // item's first, running from transparent through brand_rover and red_100 back to
        // transparent.
        StatusTrackerItemPresentation item1 = new StatusTrackerItemPresentation(
                R.color.transparent, R.color.brand_rover,
                R.drawable.ic_inquiry_status_success,
                "Contacting other providers",
                "Subtitle text",
                "Some long body text here to demonstrate how it will look when the text overflows to another line",
                null, "First button", "rover://search", false,
                Step.StatusTrackerViewType.STATUS, "");

        // Passes 0 where the other items pass a drawable resource, and null where item1 has its
        // long body text.
        StatusTrackerItemPresentation item2 = new StatusTrackerItemPresentation(
                R.color.brand_rover, R.color.red_100,
                0, "In Progress",
                "This is when we show the loading indicator",
                null, "https://cdn.example/images/people/sample/photo.jpg?crop=facecenter&fit=crop&h=633&ixlib=python-1.1.2&w=1125",
                "Request a new walk", "rover://search", false,
                Step.StatusTrackerViewType.STATUS, "");

        // Only this item sets the boolean to true, and it leaves its second text position null.
        StatusTrackerItemPresentation item3 = new StatusTrackerItemPresentation(
                R.color.red_100, R.color.transparent,
                R.drawable.ic_inquiry_status_failed,
                "Error Happened", null,
                "This is used to show something happened, like the walker cancelled, and the request is no longer processing.",
                "https://cdn.example/images/people/sample/photo.jpg?crop=facecenter&fit=crop&h=633&ixlib=python-1.1.2&w=1125",
                "Third button", "rover://search", true,
                Step.StatusTrackerViewType.STATUS, "");

        root.<StatusTrackerItemView>findViewById(R.id.firstStatus)
                .initialize(item1, v -> {
                    Toast.makeText(root.getContext(), "CTA 1 tapped", Toast.LENGTH_SHORT).show();
                });

        root.<StatusTrackerItemView>findViewById(R.id.secondStatus)
                .initialize(item2, v -> {
                    Toast.makeText(root.getContext(), "CTA 2 tapped", Toast.LENGTH_SHORT).show();
                });

        root.<StatusTrackerItemView>findViewById(R.id.thirdStatus)
                .initialize(item3, v -> {
                    Toast.makeText(root.getContext(), "CTA 3 tapped", Toast.LENGTH_SHORT).show();
                });
    }
}

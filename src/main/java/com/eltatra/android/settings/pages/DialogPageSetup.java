/*
 * Wires each demo button on the style-guide dialogs page to open one dialog variant, so the shared
 * dialog components can be tried by hand. Every handler gets the hosting activity from the clicked
 * view's context, builds a dialog, shows it and attaches click handlers that close it. The
 * fragment-based dialogs also take the activity's fragment manager. The RRoverDialog cases differ
 * only in texts, style and an optional int argument, while the last three buttons show a bottom
 * sheet menu, a builder-configured full dialog and a badge list dialog. No state is shared between
 * handlers, and each tap creates a fresh dialog.
 */
package com.eltatra.android.settings.pages;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.eltatra.android.R;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.settings.StyleGuidePage;
import com.eltatra.android.ui.app.BadgeInfoStyledDialog;
import com.eltatra.android.ui.app.RRoverDialog;
import com.eltatra.android.ui.app.RRoverFullDialog;
import com.eltatra.android.ui.widgets.RBottomSheet;
import com.eltatra.api.models.servicedelivery.DialogData;
import com.eltatra.api.models.servicedelivery.DialogItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Setup action for the dialogs page: setupPage only registers click listeners, so no dialog exists
 * until a button is tapped.
 */
public class DialogPageSetup implements StyleGuidePage.SetupPageAction {
    @Override
    public void setupPage(ViewGroup root) {
        // The generic findViewById types the result as Button without a cast; the layout under
        // root must contain this id, and the same holds for every button id below.
        root.<Button>findViewById(R.id.dialog_button).setOnClickListener(view -> {
            // The cast requires the button to sit in a BaseRoverActivity; any other context type
            // makes it throw ClassCastException, and every handler below repeats this pattern.
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();
            FragmentManager fragmentManager = baseRoverActivity.getSupportFragmentManager();

            // A null secondary text gives the single-button variant; as the toasts in the next
            // cases show, the third argument is the secondary button text and the fourth the
            // primary.
            RRoverDialog dialog = RRoverDialog.newInstance(
                    "1 Button",
                    "This dialog shows a single button",
                    null,
                    "Okay",
                    RRoverDialog.Style.DEFAULT);
            // The tag names the dialog in the fragment manager; the listener is attached after
            // show and captures dialog so the handler can dismiss that same instance.
            dialog.show(fragmentManager, "DIALOG_1");
            dialog.setPrimaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "Okay tapped", Toast.LENGTH_SHORT).show();
            });
        });

        root.<Button>findViewById(R.id.dialog_2_button).setOnClickListener(view -> {
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();
            FragmentManager fragmentManager = baseRoverActivity.getSupportFragmentManager();

            RRoverDialog dialog = RRoverDialog.newInstance(
                    "2 Buttons",
                    "This dialog shows 2 buttons, using the primary styling",
                    "Dismiss",
                    "Confirm",
                    RRoverDialog.Style.DEFAULT);
            dialog.show(fragmentManager, "DIALOG_2");
            // The secondary handler pairs with the third argument, Dismiss, and the primary
            // handler with the fourth, Confirm; each closes the dialog before its toast.
            dialog.setSecondaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "Dismiss tapped", Toast.LENGTH_SHORT).show();
            });
            dialog.setPrimaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "Confirm tapped", Toast.LENGTH_SHORT).show();
            });
        });

        root.<Button>findViewById(R.id.dialog_3_button).setOnClickListener(view -> {
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();
            FragmentManager fragmentManager = baseRoverActivity.getSupportFragmentManager();

            // DANGER style with Cancel as the primary text and Keep as the secondary.
            RRoverDialog dialog = RRoverDialog.newInstance(
                    "2 Buttons",
                    "This dialog shows 2 buttons, using the danger styling",
                    "Keep",
                    "Cancel",
                    RRoverDialog.Style.DANGER);
            dialog.show(fragmentManager, "DIALOG_3");
            dialog.setSecondaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "Keep tapped", Toast.LENGTH_SHORT).show();
            });
            dialog.setPrimaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "Cancel tapped", Toast.LENGTH_SHORT).show();
            });
        });

        root.<Button>findViewById(R.id.dialog_4_button).setOnClickListener(view -> {
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();
            FragmentManager fragmentManager = baseRoverActivity.getSupportFragmentManager();

            // Identical to the danger case except for Style.NEUTRAL and the tag, so only the style
            // differs between the two.
            RRoverDialog dialog = RRoverDialog.newInstance(
                    "2 Buttons",
                    "This dialog shows 2 buttons, using the neutral styling",
                    "Keep",
                    "Cancel",
                    RRoverDialog.Style.NEUTRAL);
            dialog.show(fragmentManager, "DIALOG_4");
            dialog.setSecondaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "Keep tapped", Toast.LENGTH_SHORT).show();
            });
            dialog.setPrimaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "Cancel tapped", Toast.LENGTH_SHORT).show();
            });
        });

        root.<Button>findViewById(R.id.showVerticalDialogButton).setOnClickListener(view -> {
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();
            FragmentManager fragmentManager = baseRoverActivity.getSupportFragmentManager();

            // Uses the overload with an extra int, and passes a null message, unlike every other
            // case here.
            RRoverDialog dialog = RRoverDialog.newInstance(
                    "How do you like the Rover app?",
                    null,
                    "It could be better",
                    "It's great",
                    RRoverDialog.Style.DEFAULT,
                    1); // vertical button layout
            dialog.show(fragmentManager, "VERTICAL_DIALOG");
            dialog.setSecondaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "It could be better tapped", Toast.LENGTH_SHORT).show();
            });
            dialog.setPrimaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "It's great tapped", Toast.LENGTH_SHORT).show();
            });
        });

        root.<Button>findViewById(R.id.htmlDialogButton).setOnClickListener(view -> {
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();
            FragmentManager fragmentManager = baseRoverActivity.getSupportFragmentManager();

            String html
                    = "Nightly rates are based on a 24 hour time period from drop-off to pick-up. "
                    + "The following extended care rates may apply for each pet on the booking if the end time on "
                    + "the final day of the stay is more than 2 hours later than the start time on the first day of "
                    + "the stay. This ensures that sitters are compensated for their additional time.<br><br> "
                    + "<strong>2-8 additional hours</strong>: +50% of the sitter\u2019s nightly rate.<br><br> "
                    + "<strong>8+ additional hours</strong>: +100% of the sitter\u2019s nightly rate.";
            // Html.fromHtml turns the markup into styled text, with the br pairs as blank lines
            // and the strong tags as bold, so this newInstance call takes a non-String message.
            RRoverDialog dialog = RRoverDialog.newInstance(
                    "HTML Dialog",
                    Html.fromHtml(html),
                    null,
                    "Okay",
                    RRoverDialog.Style.DEFAULT);
            dialog.show(fragmentManager, "HTML_DIALOG");
            dialog.setPrimaryCtaClickListener(v -> {
                dialog.dismiss();
                Toast.makeText(baseRoverActivity, "Okay tapped", Toast.LENGTH_SHORT).show();
            });
        });

        root.<Button>findViewById(R.id.dialog_5_button).setOnClickListener(view -> {
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();
            // The bottom sheet takes its rows from a menu resource and is built from the activity
            // directly, without a fragment manager or tag.
            RBottomSheet dialog = new RBottomSheet(baseRoverActivity, R.menu.menu_cancellation_help);
            // The listener is a Kotlin function returning Unit, hence Unit.INSTANCE; tapping any
            // item only closes the sheet.
            dialog.setOnItemClickListener(item -> {
                dialog.dismiss();
                return Unit.INSTANCE;
            });
            dialog.show();
        });

        root.<Button>findViewById(R.id.dialog_6_button).setOnClickListener(view -> {
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();
            FragmentManager fragmentManager = baseRoverActivity.getSupportFragmentManager();

            // The full dialog is configured through a fluent chain whose final call, show,
            // displays it; both buttons only dismiss it and no toast is shown.
            RRoverFullDialog dialog = RRoverFullDialog.build();

            dialog
                    .image(R.drawable.ic_referral_illustration)
                    .imageSize(192)
                    .title("hello world")
                    .message("This is a very long description, ipso facto meni mou, dummy data, rover, rover now, seattle")
                    .primaryCtaText("Accept")
                    .secondaryCtaText("Dismiss")
                    .secondaryCtaClickListener(view1 -> {
                        dialog.dismiss();
                    })
                    .primaryCtaClickListener(view1 -> {
                        dialog.dismiss();
                    })
                    .show(fragmentManager, "DIALOG_3");

        });

        root.<Button>findViewById(R.id.dialog_7_button).setOnClickListener(view -> {
            BaseRoverActivity baseRoverActivity = (BaseRoverActivity) view.getContext();

            // add at index 0 and then 1 matches the list size each time, so it behaves like
            // appending and the entries keep this order.
            List<DialogItem> dialogItems = new ArrayList<>();
            dialogItems.add(0, new DialogItem(
                    "Verified background check",
                    "This sitter has successfully passed a basic background check by a third party provider.",
                    "https://images.example/people/sample/badge?width=200&height=200&quality=70&fit=cover",
                    "","")
            );

            dialogItems.add(1, new DialogItem(
                    "Verified Enhanced Background Check",
                    "This sitter has successfully passed an enhanced background check by a third party provider.",
                    "https://images.example/people/sample/badge?width=200&height=200&quality=70&fit=cover",
                    "","")
            );

            // DialogData groups the two strings with the item list that BadgeInfoStyledDialog
            // receives.
            DialogData dialogData = new DialogData("Badges", "OK",dialogItems);

            // Unlike the fragment dialogs, this one is built from the activity and its
            // deepLinkLauncher field, and show takes the data plus a tag.
            BadgeInfoStyledDialog dialog = new BadgeInfoStyledDialog(baseRoverActivity, baseRoverActivity.deepLinkLauncher);

            dialog.show(dialogData, "BadgeInfoDialog");

        });
    }
}

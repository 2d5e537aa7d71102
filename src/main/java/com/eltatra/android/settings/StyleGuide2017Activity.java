/*
 * Shows a swipeable catalogue of app widgets filled with sample data. A static list pairs each
 * page title with a layout resource and an optional setup action, and `onCreate` hands that list,
 * with the activity, to a pager adapter. Each setup action gets a page's root `ViewGroup`, looks
 * up its widgets by id and configures them, mostly with listeners that show a toast. Two pages
 * carry no action. The list is built once per class load, so every activity instance shares the
 * same page and action objects.
 */
package com.eltatra.android.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.common.base.Joiner;
import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.extensions.Time_ExtKt;
import com.eltatra.android.ui.calendar.picker.CalendarOptions;
import com.eltatra.android.ui.forms.widgets.DateSelectionSpinner;
import com.eltatra.android.ui.forms.widgets.Stepper;
import com.eltatra.android.ui.maps.MapDrawableView;
import com.eltatra.android.ui.maps.MapOptions;
import com.eltatra.android.ui.maps.PipType;
import com.eltatra.android.ui.models.TimeItem;
import com.eltatra.android.ui.views.ToggleBar;
import com.eltatra.android.ui.views.ToggleBarItem;
import com.eltatra.android.ui.widgets.PillLayout;
import com.eltatra.android.ui.widgets.ValidationDetailLineView;
import com.eltatra.android.ui.widgets.tod2.HorizontalTimePicker;
import com.eltatra.api.dates.SimpleTime;
import com.eltatra.api.dates.SimpleTimeI;
import com.eltatra.api.models.ObjectWithDescription;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StyleGuide2017Activity extends RoverActivity {

    /**
     * Filled once in the static block below. Every activity instance passes this same list to its
     * adapter, so the setup action objects are shared across instances; that works because none of
     * them keeps any state in fields.
     */
    private static List<StyleGuidePage> pages = new ArrayList<StyleGuidePage>();
    static {
        pages.add(new StyleGuidePage("Misc", R.layout.styleguide_misc, new SetupMisc()));
        pages.add(new StyleGuidePage("Maps", R.layout.styleguide_map, new SetupMap()));
        // A null setup action means this class wires up nothing on these two pages.
        pages.add(new StyleGuidePage("Text Styles", R.layout.styleguide_text, null));
        pages.add(new StyleGuidePage("Colors", R.layout.styleguide_colors, null));
        pages.add(new StyleGuidePage("Cards", R.layout.styleguide_cards, new SetupCardStylePage()));
        pages.add(new StyleGuidePage("Line Items", R.layout.styleguide_line_items, new SetupLineItems()));
        pages.add(new StyleGuidePage("Dates/Days", R.layout.styleguide_schedule, new SetupSchedule()));
        pages.add(new StyleGuidePage("Time", R.layout.styleguide_time, new SetupTime()));
    }

    private ViewPager viewPager;
    private StylePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_style_guide);

        viewPager = (ViewPager) findViewById(R.id.pager);

        // Each activity builds its own adapter, but it is always fed the one shared page list.
        adapter = new StylePagerAdapter(this, pages);

        viewPager.setAdapter(adapter);

    }

    @Override
    protected void updateAnalyticsValues() {
        // Sets the inherited screen name to a fixed placeholder rather than a real screen name.
        screenName = "notRequired";
    }

    /**
     * Configures a stepper, three pill layouts (filled, empty and disabled) and two toggle bars.
     */
    private static class SetupMisc implements StyleGuidePage.SetupPageAction {
        @Override
        public void setupPage(final ViewGroup root) {
            Stepper numPerDayStepper = (Stepper) root.findViewById(R.id.num_per_day_stepper);
            numPerDayStepper.setRange(0, 10);
            numPerDayStepper.setLabel("Example label");

            PillLayout pillLayoutNormal = (PillLayout) root.findViewById(R.id.pill_layout_normal);
            pillLayoutNormal.setAddLabel("Add More Food");
            List<Label> objects1 = new ArrayList<>();
            objects1.add(new Label("Apple"));
            objects1.add(new Label("Banana"));
            objects1.add(new Label("Chocolate"));
            objects1.add(new Label("Donut"));
            objects1.add(new Label("Egg"));
            objects1.add(new Label("Fish"));
            // Items are `Label` objects, so each pill shows the plain string given here.
            pillLayoutNormal.setItems(objects1);
            pillLayoutNormal.setListener(new PillLayout.OnPillClickedListener<Label>() {
                @Override
                public void onAddPillClicked() {
                    Toast.makeText(root.getContext(), "Add Pill Clicked", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPillClicked(Label pill, PillLayout pillLayout) {
                    Toast.makeText(root.getContext(), "Clicked: " + pill.getDescription(), Toast.LENGTH_SHORT).show();
                    // The clicked pill is removed from its own layout, so each sample pill can be
                    // clicked only once before it disappears.
                    pillLayout.removeItem(pill);
                }
            });

            // Empty Pill Layout
            PillLayout pillLayoutEmpty = (PillLayout) root.findViewById(R.id.pill_layout_empty);

            pillLayoutEmpty.setAddLabel("Add Stuff");
            // This layout never gets `setItems`, so only the add-pill path can be exercised. The
            // listener's `TimeItem` type is never matched by any item here.
            pillLayoutEmpty.setListener(new PillLayout.OnPillClickedListener<TimeItem>() {
                @Override
                public void onAddPillClicked() {
                    Toast.makeText(root.getContext(), "Add Pill Clicked", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPillClicked(TimeItem pill, PillLayout pillLayout) {
                    Toast.makeText(root.getContext(), "Clicked: " + pill.getDescription(), Toast.LENGTH_SHORT).show();
                    pillLayout.removeItem(pill);
                }
            });

            // Disabled view
            List<Label> objects2 = new ArrayList<>();
            objects2.add(new Label("Chicken Fingers"));
            PillLayout pillLayoutDisabled = (PillLayout) root.findViewById(R.id.pill_layout_disabled);
            // Disabled before its single item is set, to show the disabled look of a filled
            // layout.
            pillLayoutDisabled.setEnabled(false);
            pillLayoutDisabled.setItems(objects2);

            // Setup togglabar
            ToggleBar togglebar = (ToggleBar) root.findViewById(R.id.togglebar);
            togglebar.addListener(new ToggleBar.ToggleBarListener() {
                @Override
                public void onToggleChanged(ToggleBar toggle, boolean userChange) {
                    int selectedButton = toggle.getSelectedButton();
                    // The tag is cast to `String`, so a button with a tag of any other type would
                    // throw `ClassCastException` when selected.
                    String containerTag = (String) toggle.getSelectedButtonTag();
                    Toast.makeText(toggle.getContext(), "Toggle: " + selectedButton + " " + containerTag, Toast.LENGTH_SHORT).show();
                }
            });
            // Disables the button identified by "optionB" in the first toggle bar.
            togglebar.enableButton("optionB", false);

            // Setup togglabar
            ToggleBar togglebar2 = (ToggleBar) root.findViewById(R.id.togglebar2);
            // The second toggle bar gets its items in code, not from the layout. Each item is
            // created with the bar's context and added in the order it should appear.
            ToggleBarItem flash = new ToggleBarItem(togglebar2.getContext());
            flash.setTitle("Flash");
            flash.setSubtitle("Boom");
            flash.setIcon(R.drawable.ic_24_bolt);
            togglebar2.addView(flash);

            ToggleBarItem camera = new ToggleBarItem(togglebar2.getContext());
            camera.setTitle("Camera");
            camera.setSubtitle("Hello there");
            camera.setIcon(R.drawable.ic_24_camera);
            togglebar2.addView(camera);
        }
    }

    static class SetupTime implements StyleGuidePage.SetupPageAction {

        /**
         * The private constructor still lets the enclosing activity create the instance, because
         * Java allows private access within nested classes.
         */
        private SetupTime() {}

        @Override
        public void setupPage(final ViewGroup root) {
            final HorizontalTimePicker picker1 = (HorizontalTimePicker) root.findViewById(R.id.picker);
            // A `LinkedHashMap` keeps insertion order, so both pickers receive the times in the
            // order `getTimeList` yields them. Each time is mapped to the description `TimeItem`
            // produces for it.
            final LinkedHashMap<SimpleTimeI, String> times = new LinkedHashMap();
            for (SimpleTime time : Time_ExtKt.getTimeList(0, 24, 30)) {
                times.put(time, TimeItem.forSimpleTime(root.getContext(), time).getDescription());
            }
            // The first picker accepts every time (`t -> true`). Its callback joins the selected
            // values with ", " into a toast and returns null as the callback's result.
            picker1.setup(new HorizontalTimePicker.Presentation(times, t -> true, 0, null, (view, selected) -> {
                Toast.makeText(root.getContext(), "Selected: " + Joiner.on(", ").join(selected), Toast.LENGTH_SHORT).show();
                return null;
            }, SimpleTime.now(), new SimpleTime(12, 0, 0), null, false));

            final HorizontalTimePicker picker2 = (HorizontalTimePicker) root.findViewById(R.id.picker_two);
            int resId = ServiceTypeSlug.ASSIGNMENT_DOG_WALKING.getDisplayableText().getShortNameLowercase();
            // A quantity of 2 selects the plural form of the dog-walking service name.
            String plural = root.getResources().getQuantityString(resId, 2);
            String message = root.getResources().getString(R.string.time_of_day_overlapping_time_hint, 60, plural);
            // The filter lets only times with hour 9 or 10 pass. The hint text is formatted with
            // 60 and the plural name; that is the same 60 passed as the picker's fourth argument.
            picker2.setup(new HorizontalTimePicker.Presentation(times, t -> t.getHour() == 9 || t.getHour() == 10, 60, message, (view, selected) -> {
                Toast.makeText(root.getContext(), "Selected: " + Joiner.on(", ").join(selected), Toast.LENGTH_SHORT).show();
                return null;
            }, null, new SimpleTime(12, 0, 0), null, false));

        }
    }

    /**
     * Sets up three date spinners with identical steps, differing only in selection mode: single
     * day, multiple days and a date range. Each starts with an empty pre-selection and a
     * transparent background.
     */
    private static class SetupSchedule implements StyleGuidePage.SetupPageAction {
        @Override
        public void setupPage(ViewGroup root) {
            DateSelectionSpinner singleDateSpinner = (DateSelectionSpinner) root.findViewById(R.id.single_date_spinner);
            singleDateSpinner.setPreSelectedDates(new ArrayList<>());
            CalendarOptions singleDayOptions = new CalendarOptions(CalendarOptions.SelectionMode.SINGLE_DAY);
            singleDateSpinner.setOptions(singleDayOptions);
            singleDateSpinner.setBackgroundResource(android.R.color.transparent);

            DateSelectionSpinner multiDateSpinner = (DateSelectionSpinner) root.findViewById(R.id.multi_date_spinner);
            multiDateSpinner.setPreSelectedDates(new ArrayList<>());
            CalendarOptions multiDayOptions = new CalendarOptions(CalendarOptions.SelectionMode.MULTI_DAY);
            multiDateSpinner.setOptions(multiDayOptions);
            multiDateSpinner.setBackgroundResource(android.R.color.transparent);

            DateSelectionSpinner dateRangeSpinner = (DateSelectionSpinner) root.findViewById(R.id.date_range_spinner);
            dateRangeSpinner.setPreSelectedDates(new ArrayList<>());
            CalendarOptions dateRangeOptions = new CalendarOptions(CalendarOptions.SelectionMode.DATE_RANGE);
            dateRangeSpinner.setOptions(dateRangeOptions);
            dateRangeSpinner.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * A minimal `ObjectWithDescription` that lets pill layouts take plain strings.
     * `getDescription` returns the text unchanged, and that is what the pill click toasts show.
     */
    private static class Label implements ObjectWithDescription {
        private final String label;

        public Label(String label) {

            this.label = label;
        }

        @Override
        public String getDescription() {
            return label;
        }
    }


    private static class SetupLineItems implements StyleGuidePage.SetupPageAction {
        @Override
        public void setupPage(ViewGroup root) {
            final ValidationDetailLineView validationDetailLineView = (ValidationDetailLineView) root.findViewById(R.id.validation);
            validationDetailLineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click toggles the validation state: a visible message is hidden, and
                    // otherwise a fixed sample message is shown.
                    if (validationDetailLineView.isValidationVisible()) {
                        validationDetailLineView.hideValidation();
                    } else {
                        validationDetailLineView.showValidation("Something's wrong?");
                    }
                }
            });
        }
    }

    private static class SetupCardStylePage implements StyleGuidePage.SetupPageAction {
        @Override
        public void setupPage(ViewGroup root) {
            root.findViewById(R.id.card_header_with_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(v.getContext(), "You did it!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Three maps share the default location and differ in pip type and zoom. The first map sets no
     * zoom, so it keeps whatever default `MapOptions` has.
     */
    private static class SetupMap implements StyleGuidePage.SetupPageAction {
        @Override
        public void setupPage(ViewGroup root) {
            MapDrawableView fullwidthMap = (MapDrawableView) root.findViewById(R.id.full_width_map);
            fullwidthMap.setOptions(new MapOptions().location(AndroidFWHelper.DEFAULT_LOCATION).pip(PipType.PIP_TYPE_FUZZY));
            MapDrawableView mapInCard = (MapDrawableView) root.findViewById(R.id.incard_full_width_map);
            mapInCard.setOptions(new MapOptions().location(AndroidFWHelper.DEFAULT_LOCATION).pip(PipType.PIP_TYPE_EXACT).zoom(10));
            MapDrawableView fixedHeightMap = (MapDrawableView) root.findViewById(R.id.fixed_height_map);
            fixedHeightMap.setOptions(new MapOptions().location(AndroidFWHelper.DEFAULT_LOCATION).pip(PipType.PIP_TYPE_NONE).zoom(14));
        }
    }
}

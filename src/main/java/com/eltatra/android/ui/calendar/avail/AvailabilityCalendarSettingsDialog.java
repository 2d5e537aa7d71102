/*
 * Shows a dialog with one row per service, where the user switches the away status and edits that
 * service's options, then saves every service in one request. Each ServiceMetaViewHolder builds
 * widgets for its service's fields and registers serializer callbacks in the shared allSerializers
 * map, keyed by the service's Meta. When save is pressed, the dialog copies each Meta's stored
 * values and lets that Meta's serializers overwrite them from the widgets. It then sends the
 * result through the settings presenter while a progress dialog is shown. Day-of-week fields are
 * taken out of a service's field list, relabelled, reordered to start on the default calendar's
 * first weekday, and shown through one spinner.
 */
package com.eltatra.android.ui.calendar.avail;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.ui.forms.widgets.MultiListSpinner;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Service;
import com.eltatra.api.responses.OptionsResponse;
import com.eltatra.func.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AvailabilityCalendarSettingsDialog extends RoverDialog {

    @Inject
    public AvailabilityDataClient client;

    @Inject
    public AvailabilityCalendarSettingsPresenter availabilityCalendarSettingsPresenter;

    @Inject
    public Provider<ApiKey> apiKey;

    @Inject
    RoverSchedulers schedulers;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.service_type_settings_list)
    RecyclerView serviceTypeSettingsList;

    /**
     * Holds a list of serializers for each Meta; each callback writes one or more keys into the
     * map it is given. A Meta gets an entry only after a row has been bound to it, so save sends
     * only the services whose rows have been bound.
     */
    private Map<OptionsResponse.Meta<Service>, List<Callback<Map>>> allSerializers = new HashMap<>();

    @VisibleForTesting
    Adapter adapter;

    /**
     * Index 0 is Sunday, so Calendar's first-day constant minus one (Sunday is 1) indexes this
     * list directly. The first element of each pair must equal a Field key for that day to be
     * picked up.
     */
    private static final @NonNull
    List<Pair<String, Integer>> DAYS_OF_THE_WEEK = new ArrayList<>();

    static {
        DAYS_OF_THE_WEEK.add(new Pair<>("sunday", R.string.sunday_lowercase));
        DAYS_OF_THE_WEEK.add(new Pair<>("monday", R.string.monday_lowercase));
        DAYS_OF_THE_WEEK.add(new Pair<>("tuesday", R.string.tuesday_lowercase));
        DAYS_OF_THE_WEEK.add(new Pair<>("wednesday", R.string.wednesday_lowercase));
        DAYS_OF_THE_WEEK.add(new Pair<>("thursday", R.string.thursday_lowercase));
        DAYS_OF_THE_WEEK.add(new Pair<>("friday", R.string.friday_lowercase));
        DAYS_OF_THE_WEEK.add(new Pair<>("saturday", R.string.saturday_lowercase));
    }

    AvailabilityCalendarSettingsDialog(
            Context context,
            final List<OptionsResponse.Meta<Service>> data,
            @NonNull final Function0<Unit> onsaved
    ) {
        super(context, true);
        setContentView(R.layout.dialog_avail_calendar_settings);
        // Views must be bound before the toolbar and list below are used; injection follows so the
        // presenter and schedulers are set before save can be pressed.
        ButterKnife.bind(this);
        RoverApplication.component(context).inject(this);

        toolbar.setTitle(R.string.calendar_title_settings);
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        toolbar.getMenu().add(R.string.save)
                .setOnMenuItemClickListener(item -> {
                    // The map is built with Service keys and then cast to a raw Map for the
                    // presenter call.
                    Map<Service, Map<String, Object>> serializedData = new HashMap<>();
                    for (Map.Entry<OptionsResponse.Meta<Service>, List<Callback<Map>>> entry : allSerializers.entrySet()) {
                        // Starting from a copy of the stored values keeps any key that no widget
                        // edits and leaves meta.values itself unchanged.
                        Map<String, Object> updatedData = new HashMap<>(entry.getKey().values);
                        for (Callback<Map> fieldSerializer : entry.getValue()) {
                            // Serializers run in the order they were registered, so a later one
                            // overwrites an earlier one for the same key; in a live list the
                            // is_away serializer runs first.
                            fieldSerializer.accept(updatedData);
                        }
                        serializedData.put(entry.getKey().key, updatedData);
                    }
                    // Results are observed on the main thread so onsaved, dismiss and the error
                    // handler can touch the UI. doOnComplete sits upstream of subscribe, so
                    // onsaved runs before the dialog is dismissed.
                    compositeDisposable.add(availabilityCalendarSettingsPresenter
                            .updateCalendarSettings((Map) serializedData)
                            .observeOn(schedulers.mainThread())
                            .compose(AsyncTaskWithDialog.fromCompletable(getContext()))
                            .doOnComplete(onsaved::invoke)
                            .subscribe(this::dismiss, e ->
                                    ClientHelper.commonErrorResponse(context, e, context.getString(R.string.error_generic))));
                    return false;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The adapter keeps the caller's list by reference, not a copy.
        adapter = new Adapter(data);
        serviceTypeSettingsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        serviceTypeSettingsList.setAdapter(adapter);
    }

    /**
     * Moves the day fields found in data into one MultiField, in week order, and inserts it at
     * index 0. The list is changed in place, which is why bind passes a copy; if no day field is
     * found, data is left as it was.
     */
    private void createMultiFieldForDaysOfWeek(List<OptionsResponse.Field> data, Context context) {
        List<OptionsResponse.Field> orderedDaysFields = extractDays(data, context);
        if (orderedDaysFields != null) {
            OptionsResponse.MultiField multiField = new OptionsResponse.MultiField();
            multiField.fields = orderedDaysFields;
            data.add(0, multiField);
        }
    }

    /**
     * Returns the day fields found in data, ordered from the default calendar's first weekday.
     * Each is relabelled with its localized string and removed from data. Returns null when no key
     * matches.
     */
    private List<OptionsResponse.Field> extractDays(List<OptionsResponse.Field> data, Context context) {
        List<OptionsResponse.Field> daysOfTheWeek = Lists.newArrayList();

        // Example: with Monday as the first day, getFirstDayOfWeek() is 2, so offset is 1; i = 0
        // gives index 1 (monday) and i = 6 wraps to index 0 (sunday). With Sunday first, offset is
        // 0 and the list order is kept.
        int offset = Calendar.getInstance().getFirstDayOfWeek() - 1;

        // set the 'days' fields in the correct order, with the first day of the week being first on the list
        for (int i = 0; i < DAYS_OF_THE_WEEK.size(); i++) {
            int index = (offset + i) % DAYS_OF_THE_WEEK.size();
            String key = DAYS_OF_THE_WEEK.get(index).first;
            for (int j = 0; j < data.size(); j++) {
                if (key != null && key.equals(data.get(j).key)){
                    OptionsResponse.Field dayOfTheWeek = data.get(j);
                    Pair<String,Integer> pair = DAYS_OF_THE_WEEK.get(index);
                    if(pair != null && pair.second != null){
                        // The label is set on the Field object itself, which is shared with the
                        // Meta's own field list even though bind copied the list.
                        dayOfTheWeek.label = context.getString(pair.second);
                        daysOfTheWeek.add(data.get(j));//will be used in other place
                        data.remove(j);
                    }
                }
            }
        }
        // Returning null rather than an empty list tells the caller not to add a MultiField.
        if (daysOfTheWeek.size() > 0){
            return daysOfTheWeek;
        }
        return null;
    }

    @Override
    protected void updateAnalyticsValues() {
        screenName = "settings";
        pageCategory = "calendar";
    }

    @VisibleForTesting
    public class Adapter extends RecyclerView.Adapter<ServiceMetaViewHolder> {

        private List<OptionsResponse.Meta<Service>> data;

        public Adapter(List<OptionsResponse.Meta<Service>> data) {
            this.data = data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ServiceMetaViewHolder holder, int position) {
            holder.bind(data.get(position));
        }

        @NonNull
        @Override
        public ServiceMetaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ServiceMetaViewHolder(parent);
        }

    }

    /**
     * Holds the row's widgets and records the Meta and serializer list it last registered, so a
     * rebind can keep what the user entered for the previous Meta.
     */
    class ServiceMetaViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.service_name)
        TextView serviceTypeName;
        @Bind(R.id.service_switch)
        Switch serviceSwitch;
        @Bind(R.id.form_fields)
        LinearLayout formFields;
        @Bind(R.id.days_spinner)
        MultiListSpinner<OptionsResponse.Field> daysSpinner;

        /**
         * Tracks only the field rows that bind inflates, so the next bind removes them but leaves
         * the fixed widgets from the layout in place.
         */
        private final List<View> fieldViews = new ArrayList<>();
        private OptionsResponse.Meta<Service> boundMeta;
        private List<Callback<Map>> boundSerializers;

        ServiceMetaViewHolder(ViewGroup parent) {
            super(getLayoutInflater().inflate(R.layout.service_meta_item_view, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(OptionsResponse.Meta<Service> meta) {
            // When the holder moves to a different Meta and its live serializers are still the
            // ones registered for the old Meta, the old Meta's widget values are captured now,
            // because those widgets are about to be reused. Save then reads this snapshot instead
            // of the new Meta's widgets. The identity check skips the capture if the entry has
            // already been replaced.
            if (boundMeta != null && boundMeta != meta && allSerializers.get(boundMeta) == boundSerializers) {
                final Map<String, Object> snapshot = new HashMap<>();
                for (Callback<Map> serializer : boundSerializers) {
                    serializer.accept(snapshot);
                }
                List<Callback<Map>> frozen = new ArrayList<>();
                frozen.add(values -> values.putAll(snapshot));
                allSerializers.put(boundMeta, frozen);
            }
            // Removes the field views from the previous bind so rows do not pile up when a holder
            // is reused.
            for (View fieldView : fieldViews) {
                formFields.removeView(fieldView);
            }
            fieldViews.clear();
            @StringRes int serviceTypeTextRes = ServiceTypeFromSlug
                    .serviceTypeFromSlug(meta.key.urlSlug)
                    .getDisplayableText()
                    .getFullName();
            String serviceTypeText = getContext().getString(serviceTypeTextRes);
            serviceTypeName.setText(serviceTypeText.toUpperCase(Locale.getDefault()));
            serviceTypeName.setOnClickListener(v -> serviceSwitch.toggle());

            // A checked switch means available: is_away true gives a collapsed form and an
            // unchecked switch. The value is cast and unboxed directly, so is_away must be present
            // in values.
            boolean isExpanded = !(Boolean) meta.values.get("is_away");
            formFields.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            // The old listener is cleared first so that setting the state below sends no analytics
            // event and does not run a listener bound to a previous Meta.
            serviceSwitch.setOnCheckedChangeListener(null);
            serviceSwitch.setChecked(isExpanded);
            serviceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                availabilityCalendarSettingsPresenter.sendAnalytics(meta.key.urlSlug, "is_away", isChecked ? "active" : "inactive");
                formFields.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            });

            final List<Callback<Map>> fieldSerializers = new ArrayList<>();
            // Registering a new list replaces any entry this Meta already had, including a frozen
            // snapshot taken by another holder, so the most recently bound row wins.
            allSerializers.put(meta, fieldSerializers);
            boundMeta = meta;
            boundSerializers = fieldSerializers;
            // The value is stored inverted: a checked switch saves is_away as false.
            fieldSerializers.add(values -> values.put("is_away", !serviceSwitch.isChecked()));

            // A copy, because createMultiFieldForDaysOfWeek inserts into and removes from the list
            // it is given.
            List<OptionsResponse.Field> fields = new ArrayList<>(meta.fields);
            createMultiFieldForDaysOfWeek(fields, getContext());

            for (final OptionsResponse.Field field : fields) {
                // is_away is already handled by the switch above.
                if ("is_away".equals(field.key)) continue;
                CharSequence label = FontRover.addHelpText(field.label, field.help_text);
                Object existingValue = meta.values.get(field.key);
                // Field types other than boolean and multi get no widget and no serializer, so
                // their stored values pass through unchanged at save.
                switch (field.type) {
                    case "boolean":
                        View v = getLayoutInflater().inflate(R.layout.service_field_checkbox_item, formFields, false);
                        ImageView icon = (ImageView) v.findViewById(R.id.icon);
                        if (field.icon == null) {
                            icon.setVisibility(View.GONE);
                        } else if (!ViewHelper.isActivityDestroyed(getContext())){
                            RequestManager rm = Glide.with(getContext());
                            rm.load(UrlHelper.fixUriString(field.icon)).into(icon);
                        }
                        TextView textView = (TextView) v.findViewById(R.id.field_text);
                        textView.setText(label);
                        // Link movement is set only when the help text produced clickable spans,
                        // so plain labels keep normal touch handling.
                        if (label instanceof Spanned && ((Spanned) label).getSpans(0, label.length(), ClickableSpan.class).length > 0) {
                            textView.setMovementMethod(new LinkMovementMethod());
                        }
                        CheckBox fieldValue = (CheckBox) v.findViewById(R.id.checkbox);
                        // The value is compared by identity with Boolean.TRUE, so a null or
                        // missing value leaves the box unchecked.
                        boolean checked = Boolean.TRUE == existingValue;
                        fieldValue.setChecked(checked);
                        fieldValue.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            availabilityCalendarSettingsPresenter.sendAnalytics(meta.key.urlSlug, field.key, isChecked ? "active" : "inactive");
                        });
                        // The serializer reads the checkbox when save runs, not the value it has
                        // now.
                        fieldSerializers.add(value -> value.put(field.key, fieldValue.isChecked()));
                        formFields.addView(v);
                        fieldViews.add(v);
                        break;
                    case "multi":
                        // When nothing is stored under the multi field's own key, the day flags
                        // are read from the top level of meta.values, each under its day's key.
                        if (existingValue == null) {
                            existingValue = meta.values;
                        }
                        OptionsResponse.MultiField multiField = (OptionsResponse.MultiField) field;
                        Map fieldValues = (Map) existingValue;
                        boolean[] selected = new boolean[multiField.fields.size()];
                        OptionsResponse.Field[] days = new OptionsResponse.Field[multiField.fields.size()];
                        for (int i = 0; i < days.length; i++) {
                            days[i] = multiField.fields.get(i);
                            // Each day key must map to a Boolean, because the value is unboxed
                            // directly.
                            selected[i] = (Boolean) fieldValues.get(days[i].key);
                        }
                        // The spinner is a fixed widget of the row and is not added to fieldViews,
                        // so each bind overwrites its selection.
                        daysSpinner.setSelected(selected, days);
                        fieldSerializers.add(value -> {
                            Map<OptionsResponse.Field, Boolean> selection = daysSpinner.getSelected();
                            for (Map.Entry<OptionsResponse.Field, Boolean> e : selection.entrySet()) {
                                // Days are written back as top-level keys of the saved map, one
                                // per day.
                                value.put(e.getKey().key, e.getValue());
                            }
                        });
                        break;
                }
            }
        }
    }

}

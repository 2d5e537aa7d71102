/*
 * Shows the config items from the overrides store in a filterable list, where each row shows the
 * item's active value and lets the user override it or clear the override. The adapter keeps every
 * item in allItems and the ones matching the filter text in a SortedList; typing in the filter
 * field or tapping a quick-filter view rebuilds that list through applyFilter. Binding a row picks
 * an editor by the item's type: Boolean, option-list or free-text CharSequence, or Experiment.
 * Each edit writes through config.overrides() and then rebinds that row so its value and reset
 * button show the new state, and a long press opens a details dialog.
 */
package com.eltatra.android.ui.settings;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.config.ConfigItem;
import com.eltatra.android.config.ConfigOptionList;
import com.eltatra.api.Utils;
import com.eltatra.api.models.Experiment;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConfigEditorActivity extends RoverActivity {

    private ConfigEditorListAdapter adapter;

    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.filter)
    EditText filter;

    @Bind(R.id.quick_filters)
    ViewGroup quickFilters;

    /**
     * The title is just the key, so filtering by title and by key look at the same text apart from
     * case.
     */
    private String lookupTitle(ConfigItem configItem) {
        return configItem.getKey();
    }


    /**
     * Reached from a long press on a row; lists the key, title, simple type name and the two
     * newness flags as plain text.
     */
    private void showDetails(ConfigItem configItem) {
        // show details about a ConfigItem
        configItem.getKey();

        String key = configItem.getKey();
        String title = lookupTitle(configItem);
        String type = configItem.getType().getSimpleName();
        boolean newFromUp = configItem.newFromUpgrade;
        boolean newFromApiChange = configItem.newFromApiChange;

        String help = "key: " + key + "\ntitle: " + title + "\ntype: " + type + "\nnew from upgrade: " + newFromUp + "\nnew from api: " + newFromApiChange + "\n";

        new AlertDialog.Builder(this)
                .setTitle("Details")
                .setMessage(help)
                .show();
    }

    @Override
    protected RoverActivityComponent createActivityComponentAndInject(RoverActivity activity, Bundle savedInstanceState) {
        return super.createActivityComponentAndInject(activity, savedInstanceState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_editor);
        // Fills list, filter and quickFilters, so it has to run after setContentView and before
        // any of those fields is used below.
        ButterKnife.bind(this);

        // The adapter loads every item when it is constructed and shows all of them until a filter
        // is typed.
        adapter = new ConfigEditorListAdapter();
        list.setAdapter(adapter);

        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateFilter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each quick-filter child holds its filter text as a String tag, and a tag of any other
        // type fails the cast. Tapping one replaces the filter text, and the watcher above then
        // refilters.
        for (int i = 0; i < quickFilters.getChildCount(); i++) {
            quickFilters.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filter.setText((String) v.getTag());
                }
            });
        }
    }

    private void updateFilter() {
        String f = filter.getText().toString();
        adapter.applyFilter(f);
    }

    /**
     * Sets the inherited analytics screen name and page category for this screen.
     */
    @Override
    protected void updateAnalyticsValues() {
        screenName = "configEditor";
        pageCategory = "other";
    }

    /**
     * Inner, not static, so its listeners can reach the activity's config, adapter and list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.value)
        TextView value;

        @Bind(R.id.toggle)
        Switch toggle;

        @Bind(R.id.reset)
        View reset;

        @Bind(R.id.main_tap_area)
        View main;

        /**
         * Set by onBindViewHolder on each bind, so listeners created once in the constructor act
         * on the item the row currently shows.
         */
        ConfigItem configItem;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            main.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // show details about a ConfigItem
                    showDetails(configItem);
                    return true;
                }
            });

            toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click has already flipped the switch, so isChecked is the new value to
                    // store as the override.
                    config.overrides().set(configItem.getKey(), toggle.isChecked());
                    // The position is read from the row view at click time because positions shift
                    // whenever the filter changes. The rebind redraws the value text and the reset
                    // button.
                    adapter.notifyItemChanged(list.getChildAdapterPosition(itemView));
                }
            });

            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears this key's override, then rebinds the row so it re-reads the active
                    // value and the override state.
                    config.overrides().clear(configItem.getKey());
                    adapter.notifyItemChanged(list.getChildAdapterPosition(itemView));
                }
            });
        }
    }

    /**
     * Rows map to positions in filteredItems, the filtered view of the full allItems list that is
     * fetched once from the overrides.
     */
    private class ConfigEditorListAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Field initializers run before the constructor body, so allItems is already filled when
         * addAll copies it below.
         */
        private List<ConfigItem> allItems = config.overrides().getAllConfigItems();
        private SortedList<ConfigItem> filteredItems;
        Comparator<ConfigItem> comparator = new Comparator<ConfigItem>() {
            @Override
            public int compare(ConfigItem configItem, ConfigItem configItem2) {
                return 0;
            }
        };

        public ConfigEditorListAdapter() {
            // SortedListAdapterCallback forwards the SortedList's inserts, removals and changes to
            // this adapter's notify methods, so filtering updates the RecyclerView without manual
            // notifications.
            filteredItems = new SortedList<>(ConfigItem.class, new SortedListAdapterCallback<ConfigItem>(this) {
                public boolean areContentsTheSame(ConfigItem item1, ConfigItem item2) {
                    return item1.equals(item2);
                }

                public int compare(ConfigItem item1, ConfigItem item2) {
                    return comparator.compare(item1, item2);
                }

                // Items are matched by identity, which holds because filteredItems only ever
                // receives the same instances taken from allItems.
                public boolean areItemsTheSame(ConfigItem item1, ConfigItem item2) {
                    return item1 == item2;
                }
            });
            filteredItems.addAll(allItems);
        }

        /**
         * Shows the switch for Boolean items. A tap anywhere on the row clicks the switch, which
         * flips it and runs the switch's listener from the ViewHolder constructor to store the
         * override.
         */
        private void bindBoolean(final ViewHolder holder, final ConfigItem item, final String title) {
            holder.toggle.setVisibility(View.VISIBLE);
            // The active value must be a non-null Boolean here, because the cast result is unboxed
            // for setChecked.
            holder.toggle.setChecked((Boolean) item.getActiveValue());

            holder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.toggle.performClick();
                }
            });
        }

        /**
         * A tap opens a text dialog filled with the current value. OK stores the entered text as
         * the override, and closing the dialog any other way leaves the override unchanged.
         */
        private void bindCharSequence(final ViewHolder holder, final ConfigItem item, final String title) {
            holder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EditText input = new EditText(holder.itemView.getContext());
                    // Calls toString, so this editor needs a non-null active value.
                    input.setText(item.getActiveValue().toString());

                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle(title);
                    builder.setView(input);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String value = input.getText().toString();
                            config.overrides().set(item.getKey(), value);
                            adapter.notifyItemChanged(list.getChildAdapterPosition(holder.itemView));
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }

        /**
         * The row shows the experiment's current group. A tap opens a dialog with the experiment's
         * data as JSON text and a choice of control, variant or a custom group name.
         */
        @SuppressLint("SetTextI18n")
        private void bindExperiment(final ViewHolder holder, final ConfigItem item, final String title) {
            // Fetched when the row binds, not when the dialog opens; each saved edit triggers a
            // rebind that fetches it again.
            final Experiment experiment = config.getExperiment(item.getKey());
            holder.value.setText("Group: " + experiment.getGroup(false));

            holder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle(title);

                    View view = LayoutInflater.from(v.getContext()).inflate(R.layout.config_editor_experiment, null, false);
                    final TextView data = (TextView) view.findViewById(R.id.data);
                    // Any failure while serializing the data is logged and replaced with a small
                    // JSON error object, so the dialog still opens.
                    try {
                        data.setText(Utils.getGson().toJson(experiment.getData()));
                    } catch (Throwable e) {
                        Log.w("ConfigEditorActivity", "bad experiment data", e);
                        data.setText("{\"error\":\"Unable to display data, check logcat\"}");
                    }
                    final RadioGroup options = (RadioGroup) view.findViewById(R.id.options);
                    final EditText other = (EditText) view.findViewById(R.id.option_other_text);
                    // Attached before the initial check below so that the check also sets the
                    // custom-name field: enabled and fully opaque only while option_other is
                    // chosen, and disabled and dimmed to 20% otherwise.
                    options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            if (checkedId == R.id.option_other) {
                                other.setAlpha(1f);
                                other.setEnabled(true);
                            } else {
                                other.setAlpha(.2f);
                                other.setEnabled(false);
                            }
                        }
                    });
                    // "control" and "variant" select their own buttons. Any other group, null
                    // included, selects option_other and puts the group name in the text field.
                    String group = experiment.getGroup(false);
                    if ("control".equals(group)) {
                        options.check(R.id.option_control);
                    } else if ("variant".equals(group)) {
                        options.check(R.id.option_variant);
                    } else {
                        options.check(R.id.option_other);
                        other.setText(group);
                    }

                    builder.setView(view);
                    builder.setNegativeButton("Cancel", null);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Turns the checked button back into a group name; option_other, or no
                            // selection at all, takes the custom text.
                            String value;
                            if (options.getCheckedRadioButtonId() == R.id.option_control) {
                                value = "control";
                            } else if (options.getCheckedRadioButtonId() == R.id.option_variant) {
                                value = "variant";
                            } else {
                                value = other.getText().toString();
                            }
                            // d starts as the current data map. Empty text replaces it with an
                            // empty map, parsable JSON replaces it with the parsed map, and text
                            // that fails to parse keeps the current map. For example, {"a":1}
                            // becomes a map with a → 1.0, because Gson reads untyped numbers as
                            // Double.
                            Map<String, Object> d = experiment.getData();
                            CharSequence dataText = data.getText();

                            if (dataText == null || dataText.length() == 0) {
                                d = new HashMap();
                            } else {
                                try {
                                    d = Utils.getGson().fromJson(dataText.toString(), new TypeToken<Map<String, Object>>() {
                                    }.getType());
                                } catch (Throwable ignore) {
                                }
                            }
                            Experiment newExp = new Experiment(experiment.getName(), value, d, value);
                            config.overrides().set(item.getKey(), newExp);
                            adapter.notifyItemChanged(list.getChildAdapterPosition(holder.itemView));
                        }
                    });
                    builder.show();
                }
            });
        }

        /**
         * Used for CharSequence items that have an option list. A tap opens a single-choice dialog
         * with the current value preselected, and picking an entry stores it and closes the dialog
         * at once.
         */
        private void bindOptionList(final ViewHolder holder, final ConfigItem item, final String title) {
            final ConfigOptionList optionList = ConfigOptionList.find(item.getKey());
            // Read at bind time; each write triggers a rebind, which refreshes the value before
            // the dialog opens again.
            final String activeValue = item.getActiveValue().toString();

            holder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle(title);
                    builder.setSingleChoiceItems(optionList.options, optionList.indexOf(activeValue), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            config.overrides().set(optionList.getKey(), optionList.options[item]);
                            adapter.notifyItemChanged(list.getChildAdapterPosition(holder.itemView));
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                }
            });
        }

        /**
         * An item stays if the trimmed, lowercased text is empty or appears in its key, its
         * lowercased title or its lowercased fully qualified type name. For example, " Bool "
         * becomes "bool", which matches a Boolean item through "java.lang.boolean".
         */
        public void applyFilter(String filter) {
            filter = filter == null ? "" : filter;
            filter = filter.trim().toLowerCase(Locale.getDefault());

            try {
                // Batching merges all the adds and removes into combined adapter notifications.
                // The finally block closes the batch even if a lookup throws.
                filteredItems.beginBatchedUpdates();
                for (ConfigItem item : allItems) {
                    String itemKey = item.getKey();
                    String itemTitle = lookupTitle(item).toLowerCase();
                    String itemType = item.getType().getName().toLowerCase(Locale.getDefault());

                    // The key itself is not lowercased, but because the title equals the key, a
                    // mixed-case key still matches through its lowercased title.
                    if ("".equals(filter) || itemKey.contains(filter) || itemTitle.contains(filter) || itemType.contains(filter)) {
                        filteredItems.add(item);
                    } else {
                        // Removing an item that is not shown does nothing; SortedList only reports
                        // that it wasn't found.
                        filteredItems.remove(item);
                    }
                }
            } finally {
                filteredItems.endBatchedUpdates();
            }
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ConfigItem item = filteredItems.get(position);
            holder.configItem = item;

            String key = item.getKey();
            String title = lookupTitle(item);

            // Rows are recycled, so each bind clears the tap listener and hides the switch before
            // the type-specific binder sets what this item needs.
            holder.main.setOnClickListener(null);
            holder.toggle.setVisibility(View.GONE);
            holder.title.setText(title);
            // A null active value shows as empty text instead of failing in toString.
            if (item.getActiveValue() != null) {
                String valueText = item.getActiveValue().toString();
                holder.value.setText(valueText);
            } else {
                holder.value.setText("");
            }
            // Items without an API value are drawn in italic. Both branches set the typeface
            // because a recycled row may carry the other one.
            if (item.hasApiValue()) {
                holder.value.setTypeface(Typeface.DEFAULT);
            } else {
                holder.value.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
            }

            // The reset control is enabled and fully opaque only while the key has an override,
            // and dimmed to 20% otherwise.
            Boolean isOverridden = config.overrides().isOverridden(key);
            holder.reset.setEnabled(isOverridden);
            holder.reset.setAlpha(isOverridden ? 1f : .2f);

            // The option-list check has to come before the plain CharSequence check; otherwise
            // keys with an option list would get the free-text editor.
            if (item.getType() == Boolean.class) {
                bindBoolean(holder, item, title);
            } else if (item.getType() == CharSequence.class && ConfigOptionList.find(key) != null) {
                bindOptionList(holder, item, title);
            } else if (item.getType() == CharSequence.class) {
                bindCharSequence(holder, item, title);
            } else if (item.getType() == Experiment.class) {
                bindExperiment(holder, item, title);
            } else {
                // type not supported by the ui, so it's not editable
                holder.main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String typeName = item.getType().getName();
                        Toast.makeText(ConfigEditorActivity.this, "Cannot edit " + typeName + " in the UI", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        /**
         * Inflates with the parent for layout params but does not attach, as RecyclerView
         * requires.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater.inflate(R.layout.config_editor_item, parent, false));
        }

    }
}

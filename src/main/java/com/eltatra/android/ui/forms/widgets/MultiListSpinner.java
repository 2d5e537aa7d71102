/*
 * A form widget that shows a list of described items, lets the user tick several of them in a
 * dialog, and displays the ticked ones joined as text. setSelected supplies the parallel values
 * and selected arrays, and every other method reads them by index. A click opens either a plain
 * multi-choice list or an icon adapter, chosen by whether the first value is an ObjectWithIcon.
 * The dialog edits a clone of the selection, and that clone replaces the stored array only when OK
 * is pressed. An optional create handler lets the user add an item, which is appended already
 * selected and fires the change callback.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.api.models.ObjectWithDescription;
import com.eltatra.api.models.ObjectWithIcon;
import com.eltatra.func.Callback;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implements a simple multiple item selection spinner. Selected items can be obtained by retrieving values and selected arrays.
 */
public class MultiListSpinner<T extends ObjectWithDescription> extends RoverSpinnerBase {
    // Callback to call when the selection has changed
    public static abstract class OnSelectionChanged<T extends ObjectWithDescription> {
        /**
         * Invoked after OK in the dialog or after create() appends an item; the spinner is passed
         * so the receiver can read getSelected().
         */
        public abstract void selectionChanged(MultiListSpinner<T> spinner);
    }

    public interface OnCreateHandler<T extends ObjectWithDescription> {
        /**
         * The implementation obtains a new item however it likes and reports it through onCreated;
         * what happens next depends on the caller (create() appends it, the adapter path hands it
         * to the adapter).
         */
        void onCreate(OnCreatedHandler<T> onCreated);
    }

    public interface OnCreatedHandler<T extends ObjectWithDescription> {
        void created(T item);
    }

    // Store objects and selection
    private T[] values;
    /**
     * Parallel to values: selected[i] says whether values[i] is ticked; create() grows both arrays
     * by one together.
     */
    private boolean[] selected;

    private OnSelectionChanged<T> onChanged;
    private OnCreateHandler<T> createHandler;
    /**
     * String resource id used both as the neutral button label and as the adapter's create row
     * text; it stays 0 until setOnCreateHandler is called.
     */
    private int createMessage;

    public MultiListSpinner(Context context) {
        this(context, null);
    }

    public MultiListSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiListSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Asks the handler for a new item; when it arrives, both arrays are copied one longer, e.g.
     * length 2 becomes 3 with the item at index 2, marked selected.
     */
    private void create() {
        createHandler.onCreate(new OnCreatedHandler<T>() {
            @Override
            public void created(T t) {
                // Append the new object to our array, selected
                int n = values.length;
                values = Arrays.copyOf(values, values.length + 1);
                values[n] = t;
                selected = Arrays.copyOf(selected, selected.length + 1);
                selected[n] = true;
                // The text is refreshed before the callback, so a listener reading the view sees
                // the new item included.
                setText(toSelectedString(), TextView.BufferType.NORMAL);
                if (onChanged != null) {
                    onChanged.selectionChanged(MultiListSpinner.this);
                }
            }
        });
    }

    private FragmentActivity getActivity() {
        return ViewHelper.getFragmentActivity(this);
    }

    // Returns a map of the selection
    public Map<T, Boolean> getSelected() {
        // Keyed by value in a HashMap, so values equal to each other collapse to one entry (the
        // last index wins) and the array order is not kept.
        Map<T, Boolean> map = Maps.newHashMap();
        for (int i = 0; i < selected.length; ++i) {
            map.put(values[i], selected[i]);
        }

        return map;
    }

    @Override
    public boolean performClick() {
        playSoundEffect(SoundEffectConstants.CLICK);

        // If there's only one option and no create handler, just return saying we handled the event
        // since it is not strictly necessary to show this
        if (values.length == 1 && createHandler == null) {
            // With one option and nothing to create, no dialog appears; the click is consumed and
            // the selection stays as it is.
            return true;
        }

        // If there are no options, give them the option to create
        if (values.length == 0) {
            // Create if we're allowed
            if (createHandler != null) {
                // With an empty list the create flow starts directly instead of opening an empty
                // dialog.
                create();
            }

            return true;
        }

        // Ticks made in the dialog go into this copy, so dismissing without OK leaves the stored
        // selection untouched.
        final boolean[] newSelected = selected.clone();

        // Configure a select from list dialog allowing them to select multiple items
        AlertDialog.Builder builder = getAlertDialogBuilder();

        // Only the first value is tested, yet getIcon casts every value, so the icon path relies
        // on all values being ObjectWithIcon when the first one is.
        if (values[0] instanceof ObjectWithIcon) {
            if (createHandler != null) {
                builder.setAdapter(new MultiChoiceWithIconsAndCreationAdapter<T>(getContext(), Lists.newArrayList(values), newSelected) {
                    @Override
                    protected CharSequence getText1(T value) {
                        return value.getDescription();
                    }

                    @Override
                    protected Object getIcon(T value) {
                        return ((ObjectWithIcon) value).getIcon();
                    }

                    @Override
                    protected CharSequence getCreateText1() {
                        return getContext().getString(createMessage);
                    }

                    @Override
                    protected void onCreateClick(final Callback<T> itemCreated) {
                        // An item created from inside the list is handed to the adapter's callback
                        // instead of being appended to values as create() does.
                        createHandler.onCreate(new OnCreatedHandler<T>() {
                            @Override
                            public void created(T t) {
                                itemCreated.accept(t);
                            }
                        });
                    }

                    @Override
                    protected void onClick(int which, boolean isChecked) {
                        // which indexes the list built from values, so it lines up with
                        // newSelected.
                        newSelected[which] = isChecked;
                    }
                }, null);
            }
            else {
                builder.setAdapter(new MultiChoiceWithIconsAdapter<T>(getContext(), Lists.newArrayList(values), newSelected) {
                    @Override
                    protected CharSequence getText1(T value) {
                        return value.getDescription();
                    }

                    @Override
                    protected Object getIcon(T value) {
                        return ((ObjectWithIcon) value).getIcon();
                    }

                    @Override
                    protected void onClick(int which, boolean isChecked) {
                        newSelected[which] = isChecked;
                    }
                }, null);
            }
        }
        else {
            // Build up the array of elements of our values
            String[] elements = new String[values.length];
            for (int i = 0; i < values.length; ++i) {
                // Descriptions are turned into plain Strings for the built-in list, so any spans
                // they carry are dropped here.
                elements[i] = values[i].getDescription().toString();
            }

            builder.setMultiChoiceItems(elements, newSelected, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i, boolean setChecked) {
                    newSelected[i] = setChecked;
                }
            });
        }

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The edited clone becomes the stored selection only now; the closure captured it
                // as final for this purpose.
                selected = newSelected;
                setText(toSelectedString(), TextView.BufferType.NORMAL);
                // Call our on changed handler
                if (onChanged != null) {
                    onChanged.selectionChanged(MultiListSpinner.this);
                }
                dialog.dismiss();
            }
        });
        if (createHandler != null) {
            // Choosing create closes the dialog without committing newSelected, so pending ticks
            // are lost and the new item is appended to the previous selection.
            builder.setNeutralButton(createMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    create();
                    dialog.dismiss();
                }
            });
        }
        // We'll show the dialog instead
        builder.show();
        return true;
    }

    public void setOnCreateHandler(OnCreateHandler<T> onCreate, int createMessage) {
        this.createHandler = onCreate;
        this.createMessage = createMessage;
    }

    // Set a selection changed handler
    public void setOnSelectionChanged(OnSelectionChanged<T> onChanged) {
        this.onChanged = onChanged;
    }

    public void setSelected(boolean[] selected, T[] values) {
        // A null selection becomes an all-false array of values' length, or length 0 when values
        // is null too.
        this.selected = selected != null ? selected : new boolean[values == null ? 0 : values.length];
        this.values = values;

        // This tests the parameter, not the field: passing null shows the hint even though the
        // field now holds an all-false array.
        if (selected != null) {
            super.setText(toSelectedString(), TextView.BufferType.SPANNABLE);
        }
        else {
            super.setText(getFormattedHint(), TextView.BufferType.SPANNABLE);
        }

    }

    protected CharSequence toSelectedString() {
        // Since we may not have set anything up,
        // we need to punt and return the empty string
        if (values == null) {
            // Before setSelected has run there is nothing to describe.
            return "";
        }

        // Build this up in terms of and-ing the entire selection
        List<CharSequence> selectedStrings = Lists.newArrayList();
        for (int i = 0; i < selected.length; ++i) {
            if (selected[i]) {
                selectedStrings.add(getDescription(values[i]));
            }
        }

        // If nothing is selected, show no selection
        if (selectedStrings.size() == 0) {
            return "";
        }
        else if (selectedStrings.size() == 1) {
            // A single item is returned as is, keeping its own spans.
            return selectedStrings.get(0);
        }

        // Otherwise, join them
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Items after the first get the list separator, except the last, which gets the ampersand
        // separator: A, B, C becomes A + separator + B + ampersand + C, and two items become A +
        // ampersand + B.
        for (int i = 0; i < selectedStrings.size(); i++) {
            if (i > 0) {
                if (i == selectedStrings.size() - 1) {
                    builder.append(getContext().getString(R.string.list_separator_ampersand));
                }
                else {
                    builder.append(getContext().getString(R.string.list_separator));
                }
            }
            builder.append(selectedStrings.get(i));
        }

        return builder;
    }
}

/*
 * Shows one selected service type as a tappable card with its name, its description and an
 * optional font icon. Tapping opens a ServicePicker over a copy of the current types. The picked
 * type is stored through setSelected and then passed to each registered listener in the order they
 * were added. The selection, the type list and the add-ons map are set together, either directly
 * by setSelected or built from services by setSelectedWithServices, and updateView redraws from
 * them. One of those setters must run before the view is clicked, since the picker reads the type
 * list.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.google.common.collect.Lists;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.forms.dialogs.ServicePicker;
import com.eltatra.android.ui.widgets.IconView;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceTypeSpinner extends FrameLayout implements View.OnClickListener {
    private Map<Service.Type, AddOn> addOns;
    @Bind(com.eltatra.android.R.id.description)
    TextView description;
    @Nullable
    @Bind(R.id.icon)
    IconView icon;
    @Bind(com.eltatra.android.R.id.name)
    TextView name;
    private List<OnSelectionChanged> onChanged = new ArrayList<>();
    /**
     * May be null; updateView then falls back to the first type in values.
     */
    private Service.Type selected;
    @NonNull
    private List<Service.Type> values;

    public ServiceTypeSpinner(Context context) {
        this(context, null);
    }

    public ServiceTypeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ServiceTypeSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Clears any children first so the inflated item is the only child, which getChildAt(0)
        // relies on.
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(com.eltatra.android.R.layout.service_picker_item, this, true);
        View view = getChildAt(0);
        // 8 dp converted to pixels and truncated: density 2.0 gives 16 px, density 1.5 gives 12.
        int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // Fields are bound from the inflated item view, so their ids must exist inside
        // service_picker_item.
        ButterKnife.bind(this, view);
    }

    private void updateView() {
        if (selected == null) {
            // With no selection and no types there is nothing to show, and the previous text
            // stays.
            if (values.isEmpty()) return;
            selected = values.get(0);
        }
        name.setText(selected.name);
        description.setText(selected.description);
        if (icon != null) {
            icon.setIcon(FontRover.Icon.find(selected.icon));
        }
    }

    public void addOnSelectionChanged(OnSelectionChanged selectionChanged) {
        onChanged.add(selectionChanged);
    }

    public Service.Type getSelected() {
        return selected;
    }

    @Override
    public void onClick(View view) {
        performClick();
    }

    @Override
    public boolean performClick() {
        playSoundEffect(SoundEffectConstants.CLICK);
        new ServicePicker(
            ViewHelper.getActivity(getContext()),
            Lists.newArrayList(values))
            .show(selected, (type) -> {
                // The picked type goes through setSelected with the current list and add-ons. When
                // it equals the current one nothing is redrawn, but the listeners below are still
                // called.
                setSelected(type, values, addOns);
                for (OnSelectionChanged selectionChanged : onChanged) {
                    selectionChanged.selectionChanged(type);
                }
            });
        return true;
    }

    public void setSelected(Service.Type selected, @NonNull List<Service.Type> values) {
        setSelected(selected, values, new HashMap<>());
    }

    public void setSelected(Service.Type sel, @NonNull List<Service.Type> values, Map<Service.Type, AddOn> addOns) {
        // Compares by identity, so the same list instance edited in place does not cause a redraw.
        // The two-argument overload always passes a new map and so always redraws.
        if (this.selected == sel && this.values == values && this.addOns == addOns) return;
        this.selected = sel;
        this.values = values;
        this.addOns = addOns;
        updateView();
    }

    public void setSelectedWithServices(Service.Type sel, @NonNull List<Service> values) {
        this.values = new ArrayList<>();
        this.addOns = new HashMap<>();
        this.selected = null;
        for (Service service : values) {
            // Services without a type are skipped entirely. The selection is set only if sel
            // matches one, so otherwise the first value becomes the selection.
            if (service.type == null) continue;
            // Example: services typed X, untyped, and Y with sel Y give values [X, Y] and
            // selection Y. A type seen twice is listed twice, and its later standard add-on
            // replaces the earlier one.
            if (service.type.equals(sel)) {
                this.selected = service.type;
            }
            this.values.add(service.type);
            if (service.getStandardAddOn() != null) {
                this.addOns.put(service.type, service.getStandardAddOn());
            }
        }
        updateView();
    }

    public interface OnSelectionChanged {
        void selectionChanged(Service.Type selected);
    }
}

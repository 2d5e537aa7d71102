/*
 * Lists service types in an adapter, one row per type, each showing the type's name, description
 * and optional icon plus a tinted spinner image. getView inflates a row and wraps it in a Holder.
 * The Holder binds its views through ButterKnife, tints the spinner, then fills the texts from the
 * service type. The Holder is then stored as the row's tag.
 */
package com.eltatra.android.ui.forms.dialogs;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.widgets.IconView;
import com.eltatra.api.models.Service;

import java.util.List;

import javax.inject.Inject;

public class ServicePickerAdapter extends BaseAdapter {
    private final List<Service.Type> services;

    @Inject
    public ServicePickerAdapter(List<Service.Type> services) {
        this.services = services;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    /**
     * Relies on List.indexOf and so on Service.Type's equals; a service absent from the list
     * yields -1.
     */
    public int getPosition(Service.Type service) {
        return services.indexOf(service);
    }

    @Override
    public Service.Type getItem(int i) {
        return services.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a service only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Passing null as the
        // root leaves the row's layout params for the parent list to set.
        View view = View.inflate(parent.getContext(), R.layout.service_picker_item, null);
        view.setTag(new Holder(view).bind(services.get(i)));
        return view;
    }

    public static class Holder {
        @Bind(R.id.name)
        protected TextView name;

        @Bind(R.id.description)
        protected TextView description;

        @Nullable
        @Bind(R.id.icon)
        protected IconView icon;

        @Bind(R.id.spinner)
        protected ImageView spinner;

        public Service.Type serviceType;

        public Holder(View view) {
            ButterKnife.bind(this, view);

            // The theme lookup supplies a fallback: if textColorPrimary cannot be read from the
            // styled attributes, getColor returns colorPrimary.data instead.
            TypedValue colorPrimary = new TypedValue();
            name.getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, colorPrimary, true);
            TypedArray colors = name.getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            spinner.setColorFilter(colors.getColor(0, colorPrimary.data));
            // The TypedArray is recycled once its color has been read, so the platform can reuse
            // it.
            colors.recycle();
        }

        public Holder bind(Service.Type serviceType) {
            this.serviceType = serviceType;
            name.setText(serviceType.name);
            description.setText(serviceType.description);
            // icon is null when the row layout has no icon view. When it exists, the service type
            // is also stored on it as a tag under R.id.service.
            if (icon != null) {
                icon.setTag(R.id.service, serviceType);
                icon.setIcon(FontRover.Icon.find(serviceType.icon));
            }
            return this;
        }

    }
}

/*
 * Preference row that shows a feature flag as a title, an on/off switch, a description that
 * depends on the switch state, and indicators for remote and edited state. The setters store
 * values in fields and call update, which copies them into whichever views exist. Before
 * onCreateView those views are null, so the stored values are applied once the row is built.
 * Toggling the switch, directly or by tapping the row, sets isOn and reports the new value to the
 * preference's change listener.
 */
package com.eltatra.android.ui.settings;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.eltatra.android.R;

public class FeatureFlagPreference extends Preference {

    private String title;
    private String summaryOn;
    private String summaryOff;
    private boolean isOn;
    private boolean hasRemote;
    private boolean edited;
    private Switch onOffSwitch;
    private TextView titleView;
    private TextView descriptionView;
    private View editedIndicator;
    private View remoteIndicator;

    public FeatureFlagPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FeatureFlagPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeatureFlagPreference(Context context) {
        super(context);
    }

    /**
     * Each view is null-checked because setters can run before onCreateView has built the row.
     */
    private void update() {
        if (titleView != null) {
            titleView.setText(title);
        }
        if (descriptionView != null) {
            // Shows summaryOn when on and summaryOff when off, and hides the view when that
            // summary is null.
            String desc = isOn ? summaryOn : summaryOff;
            if (desc != null) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(desc);
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }
        if (onOffSwitch != null) {
            onOffSwitch.setChecked(isOn);
        }
        if (remoteIndicator != null) {
            // INVISIBLE rather than GONE keeps the indicators' space, so the row layout doesn't
            // shift.
            remoteIndicator.setVisibility(hasRemote ? View.VISIBLE : View.INVISIBLE);
        }
        if (editedIndicator != null) {
            editedIndicator.setVisibility(edited ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isOn() {
        return isOn;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pref_override, parent, false);
        onOffSwitch = (Switch) rootView.findViewById(R.id.on_off_switch);
        titleView = (TextView) rootView.findViewById(R.id.title);
        descriptionView = (TextView) rootView.findViewById(R.id.description);
        editedIndicator = rootView.findViewById(R.id.edited);
        remoteIndicator = rootView.findViewById(R.id.remote);

        // Attached before update() below, so setChecked(isOn) there calls this listener whenever
        // the inflated switch starts in the other state.
        onOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean on) {
                isOn = on;
                getOnPreferenceChangeListener().onPreferenceChange(FeatureFlagPreference.this, isOn);
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOffSwitch.toggle();
            }
        });
        update();
        return rootView;
    }

    public void setEdited(boolean newEdited) {
        this.edited = newEdited;
        update();
    }

    public void setHasRemote(boolean hasRemote) {
        this.hasRemote = hasRemote;
        update();
    }

    public void setIsOn(boolean newIsOn) {
        this.isOn = newIsOn;
        update();
    }

    public void setSummaryOff(String summaryOff) {
        this.summaryOff = summaryOff;
        update();
    }

    public void setSummaryOn(String summaryOn) {
        this.summaryOn = summaryOn;
        update();
    }

    public void setTitle(String title) {
        this.title = title;
        update();
    }

    /**
     * Returning false stops the preference list from reusing a view built for another preference,
     * so a new row is built each time and the view fields point at the latest one.
     */
    @Override
    public boolean isRecycleEnabled() {
        return false;
    }
}

/*
 * Alert card preset with an error icon, an emergency title and body, and a call action; tapping
 * the left action asks the EmergencyContact set on it to place the call.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.eltatra.android.R;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.inject.UseActivityContext;

/**
 * A card that displays a message about emergency procedures.
 */
public class EmergencyCardView extends AlertCardView {

    private EmergencyContact emergencyContact;

    public EmergencyCardView(@UseActivityContext Context context) {
        super(context);
    }

    public EmergencyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmergencyCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        setIcon(Icons.ERROR);
        setTitle(R.string.emergency_header);
        setBody(R.string.emergency_body);
        setLeftCtaText(R.string.call_rover);
        showCtaSeparator();
    }

    @Override
    public void performLeftCta() {
        // setEmergencyContact must be called before the left action is tapped, since the field
        // starts null.
        emergencyContact.call(getContext());
    }

    @Override
    public void performRightCta() {
        //No-op
    }

    public void setEmergencyContact(EmergencyContact emergencyContact) {
        this.emergencyContact = emergencyContact;
    }
}

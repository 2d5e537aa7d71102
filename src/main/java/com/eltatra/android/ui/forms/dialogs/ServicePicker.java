/*
 * Shows a single-choice dialog listing service types and reports the type the user taps through a
 * callback, then closes the dialog. The same list backs both the adapter rows and the click
 * lookup, so a row's position maps straight to its service.
 */
package com.eltatra.android.ui.forms.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.eltatra.android.R;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.Service;
import com.eltatra.func.Callback;

import java.util.List;

import javax.inject.Inject;

public class ServicePicker {

    private final Context context;
    private final List<Service.Type> services;

    @Inject
    public ServicePicker(@UseActivityContext Context context, List<Service.Type> services) {
        // Wrapping the supplied activity context in RoverTheme gives the dialog that theme,
        // whatever theme the incoming context carries.
        this.context = new ContextThemeWrapper(context, R.style.RoverTheme);
        this.services = services;
    }

    public AlertDialog show(Service.Type current, final Callback<Service.Type> callback) {
        // A page view is sent on every call, even if the user then cancels without picking.
        AnalyticEvent.sendPageView("service-selector", "contact");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.change_service);
        // indexOf returns -1 when current is null or not in the list, and that leaves no row
        // checked.
        builder.setSingleChoiceItems(new ServicePickerAdapter(services), services.indexOf(current), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                callback.accept(services.get(which));
                dialog.dismiss();
            }
        });

        return builder.show();
    }
}

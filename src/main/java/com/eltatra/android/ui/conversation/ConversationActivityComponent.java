/*
 * Per-activity Dagger subcomponent for the conversation screen, built from the conversation
 * activity and service delivery modules, that injects dialogs, views, sheets, the attachments
 * fragment and the conversation activity. It also provides the activity Holder. Layout inflater
 * and context extension are handed to a delegate constructed from this component and the list of
 * its public methods.
 */
package com.eltatra.android.ui.conversation;

import android.content.Context;
import android.view.LayoutInflater;

import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.ui.assignment.InquiryDetailsDialog;
import com.eltatra.android.ui.conversation.report.ReportConversationDialog;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.ui.views.EmergencyCardView;
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {
        ConversationActivityModule.class,
        ServiceDeliveryModule.class
})
public abstract class ConversationActivityComponent implements RoverActivityComponent {

    public abstract void inject(StayDetailsDialog dialog);
    public abstract void inject(EmergencyCardView view);
    public abstract void inject(ConversationActivity activity);
    public abstract void inject(ReportConversationDialog dialog);
    public abstract void inject(ReportConfirmationDialog dialog);
    public abstract void inject(AttachmentsFragment fragment);
    public abstract void inject(ModifyBookingActionSheet sheet);
    public abstract void inject(InquiryDetailsDialog dialog);
    public abstract ConversationActivity.Holder holder();
    public abstract void inject (ConversationHelpActionSheet sheet);

    // Built during construction from getClass().getMethods(), which on the concrete component
    // class includes the public inject methods declared above.
    ComponentViewInflaterFactoryDelegate factoryDelegate =
            new ComponentViewInflaterFactoryDelegate(this, getClass().getMethods());

    @Override
    public LayoutInflater extend(final LayoutInflater layoutInflater) {
        return factoryDelegate.extend(layoutInflater);
    }

    // Extends the context through the delegate first, then takes the inflater from that extended
    // context.
    public LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(factoryDelegate.extend(context));
    }

    public Context extend(Context context) {
        return factoryDelegate.extend(context);
    }
}

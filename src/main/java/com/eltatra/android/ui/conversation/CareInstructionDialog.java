/*
 * Shows the care instructions and vet information for a list of pets in a dialog, plus a
 * directions card when an inquiry's address should be shown. The conversation constructors use
 * filter to reduce a conversation to the pets that have a latest modified booking add-on; the list
 * constructor takes the pets as given. onCreate binds the views with ButterKnife, then appends one
 * inflated item per pet to the content layout, or swaps the scroll view for an empty view when
 * there are no pets.
 */
package com.eltatra.android.ui.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.ui.inbox.v2.RoverEmptyView;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.views.DirectionCardView;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.interfaces.InquiryI;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.List;

public class CareInstructionDialog extends RoverDialog {
    @Bind(R.id.directions_card)
    DirectionCardView directionCardView;
    @Bind(R.id.content_view)
    LinearLayout content;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.empty_view)
    RoverEmptyView emptyView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private List<Pet> pets;
    private InquiryI inquiry;

    public CareInstructionDialog(Context context, @Nullable final Conversation conversation) {
        this(context, filter(conversation), null);
    }

    public CareInstructionDialog(Context context, @Nullable final Conversation conversation,
                                 @Nullable final InquiryI inquiryI) {
        this(context, filter(conversation), inquiryI);
    }

    public CareInstructionDialog(Context context, List<Pet> pets) {
        this(context, pets, null);
    }

    /**
     * Stores the pets and inquiry for onCreate; the no-title feature has to be requested here,
     * before onCreate sets the content view, because the window rejects feature requests after
     * that.
     */
    CareInstructionDialog(Context context, final List<Pet> pets, @Nullable final InquiryI inquiry) {
        super(context, true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.inquiry = inquiry;
        this.pets = pets;
    }

    /**
     * A null conversation yields an empty list; otherwise it keeps each pet for which the
     * conversation finds a latest modified booking add-on.
     */
    public static List<Pet> filter(@Nullable final Conversation conversation) {
        if (conversation == null) {
            return new ArrayList<>();
        }
        return RoverLists.filter(conversation.pets,
                pet -> conversation.findLatestModifiedBookingAddOn(pet) != null);
    }

    /**
     * True when at least one pet passes filter, so the dialog would not open in its empty state.
     */
    static boolean isShowable(Conversation conversation) {
        return filter(conversation).size() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_care_instructions);
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.care_instructions_dialog_title);
        toolbar.setNavigationOnClickListener(view -> dismiss());
        // Hidden by default; shown only when the inquiry has a requester, the current API key is
        // not that requester's, and an inquiry address exists.
        directionCardView.setVisibility(View.GONE);
        if(inquiry != null) {
            RoverData data = RoverApplication.component(getContext()).data();
            Address inquiryAddress = inquiry.getInquiryAddress();
            if(inquiry.getRequester() != null && !inquiry.isRequester(data.getApiKey()) && inquiryAddress != null) {
                directionCardView.setVisibility(View.VISIBLE);
                directionCardView.setAddress(inquiry.getRequester(), inquiryAddress);
            }
        }

        // With no pets the scroll view is hidden and the empty view shown; the loop below then
        // adds nothing.
        if(pets.isEmpty()) {
            emptyView.setImage(R.drawable.doodle_pet_care_info_empty);
            emptyView.setText(R.string.care_instructions_empty, R.string.care_instructions_empty_info);
            scrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        for (Pet pet : pets) {
            View item = getLayoutInflater().inflate(R.layout.pet_care_info_item,
                    (ViewGroup) findViewById(R.id.content_view), false);
            ProfilePetView petView = item.findViewById(R.id.pet_view);
            TextView careInstructionsView = item.findViewById(R.id.care_instructions);
            TextView vetInfoView = item.findViewById(R.id.vet_info);

            // The pet view needs its injected members before bind is called.
            RoverApplication.component(getContext()).inject(petView);
            petView.bind(pet);
            String pleaseAskOwner = getContext().getString(R.string.please_ask_owner);
            // Missing or empty care instructions and vet information both fall back to the
            // please-ask-owner text.
            careInstructionsView.setText(!Strings.isNullOrEmpty(pet.care_instructions) ?
                    pet.care_instructions : pleaseAskOwner);
            vetInfoView.setText(!Strings.isNullOrEmpty(pet.veterinary_information) ?
                    pet.veterinary_information : pleaseAskOwner);
            content.addView(item);
        }


    }

    @Override
    protected void updateAnalyticsValues() {
        // Screen name and category reported to analytics for this dialog.
        screenName = "care-info";
        pageCategory = "inbox";
    }
}

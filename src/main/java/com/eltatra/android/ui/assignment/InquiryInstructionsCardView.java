/*
 * Card that shows an inquiry's home access, pet location, pet behavior and additional notes.
 * onFinishInflate inflates the card's own layout into it and then binds the views. The
 * Context-only constructor calls onFinishInflate itself, while the XML constructors rely on the
 * framework to call it after inflation. setInquiry must run only after that binding, because it
 * writes straight to the bound views. The home access text depends on whether the current api key
 * belongs to the requester and on the inquiry's stay status.
 */
package com.eltatra.android.ui.assignment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.ui.views.RCard;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.StayStatus;

public class InquiryInstructionsCardView extends RCard {
	@Bind(R.id.home_access_text)
	TextView homeAccessText;
	@Bind(R.id.home_access_info)
	TextView homeAccessInfo;
	@Bind(R.id.pet_location_text)
	TextView petLocationText;
	@Bind(R.id.pet_behavior_area)
	View petBehaviorArea;
	@Bind(R.id.pet_behavior_text)
	TextView petBehaviorText;
	@Bind(R.id.additional_notes_area)
	View additionalNotesArea;
	@Bind(R.id.additional_notes_text)
	TextView additionalNotesText;

	/**
	 * A card built in code never gets onFinishInflate from the framework. Calling it here is what
	 * inflates and binds the content; without it every field stays null and setInquiry would
	 * throw.
	 */
	public InquiryInstructionsCardView(Context context) {
		super(context);
		onFinishInflate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.inquiry_instructions_card_view, this, true);
		ButterKnife.bind(this);
	}

	/**
	 * No inflation happens here; the content is added when the framework calls onFinishInflate
	 * after this card is inflated from XML.
	 */
	public InquiryInstructionsCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InquiryInstructionsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setInquiry(Inquiry inquiry) {
		ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(inquiry);
                // The api key is read from the component on every call rather than cached in the
                // card.
                ApiKey apiKey = RoverApplication.component(getContext()).apiKeyProvider().get();

		// Reset to visible on every call, because the non-requester branches hide it; a reused
		// card would otherwise keep it hidden.
		homeAccessText.setVisibility(View.VISIBLE);
		// A requester sees their own home access text plus extra information chosen by service
		// type.
		if (inquiry.isRequester(apiKey)) {
			homeAccessText.setText(inquiry.getHomeAccess());
			homeAccessInfo.setText(RoverTextUtils.getHomeAccessExtra(getResources(), serviceTypeSlug));
		} else {
			// Quantity 1 selects the singular form of the short service name, used in the
			// unavailable and available messages; the cancelled message asks for quantity 2
			// instead.
			String serviceCodeName = getResources().getQuantityString(serviceTypeSlug.getDisplayableText().getShortNameLowercase(), 1);
			// The cancelled check comes first, so a cancelled inquiry shows the cancelled note
			// even when home access is filled in.
			if (inquiry.inboxStatus.status == StayStatus.CANCELLED) {
				homeAccessText.setVisibility(View.GONE);
				homeAccessInfo.setText(getResources().getString(R.string.home_access_cancelled,
															getResources().getQuantityString(serviceTypeSlug.getDisplayableText().getShortNameLowercase(), 2)));
			} else if (Strings.isNullOrEmpty(inquiry.getHomeAccess())) {
				homeAccessText.setVisibility(View.GONE);
				homeAccessInfo.setText(getResources().getString(R.string.home_access_unavailable, serviceCodeName));
			} else {
				homeAccessText.setText(inquiry.getHomeAccess());
				homeAccessInfo.setText(getResources().getString(R.string.home_access_available, serviceCodeName));
			}
		}

		petLocationText.setText(inquiry.getPetLocation());
		petBehaviorText.setText(inquiry.getPetBehavior());
		// TextUtils.isEmpty counts both null and "" as empty, so the whole area is hidden; the
		// text is still set on the line above.
		petBehaviorArea.setVisibility(TextUtils.isEmpty(inquiry.getPetBehavior()) ? View.GONE : View.VISIBLE);
		additionalNotesText.setText(inquiry.getAdditionalNotes());
		additionalNotesArea.setVisibility(TextUtils.isEmpty(inquiry.getAdditionalNotes()) ? View.GONE : View.VISIBLE);
	}
}

package com.eltatra.android.ui.assignment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.FullScreenDialogFragment;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.views.DirectionCardView;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.Inquiry;

import javax.inject.Inject;

/**
 * This dialog shows the instructions of an inquiry.
 */
public class InquiryInstructionDialog extends FullScreenDialogFragment {

	/**
	 * The inquiry URL to load.
	 */
	private static final String ARG_INQUIRY_URL = "inquiry_url";

	@Inject
	AssignmentDataClient assignmentDataClient;
    @Inject
    RoverData roverData;
	@Bind(R.id.directions_card)
	DirectionCardView directionsCard;
	@Bind(R.id.inquiry_card)
	InquiryInstructionsCardView inquiryCard;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.progress)
	View progress;

	/**
	 * The loaded inquiry.
	 */
	@Nullable
	private Inquiry inquiry;

	/**
	 * Fetches the inquiry remotely when the cache has none. The continuation runs on the UI
	 * thread, so it may touch fields and views directly.
	 */
	private void loadInquiry(String inquiryUrl) {
		assignmentDataClient.getInquiry(inquiryUrl, null).continueWith(new Continuation<Inquiry, Void>() {
			@Override
			public Void then(Task<Inquiry> task) throws Exception {
				// A failed load is reported; inquiry stays null, and a visible dialog swaps the
				// progress view for the error.
				if (task.isFaulted()) {

					LogManager.Remote.send("MissingInquiry", "inquiryUrl", inquiryUrl);
					if (isVisible()) {
						progress.setVisibility(View.GONE);
						toolbar.setSubtitle(task.getError().getLocalizedMessage());
					}
				} else {
					inquiry = task.getResult();

					// Views are refreshed only while the dialog is visible; otherwise the result
					// is just kept for the next updateUI.
					if (isVisible()) {
						updateUI();
					}
				}

				return null;
			}
		}, RoverExecutors.UI_THREAD_EXECUTOR());
	}

	/**
	 * Create a new instance of {@link InquiryInstructionDialog}.
	 *
	 * @param inquiryUrl inquiry URL to load
	 * @return fragment
	 */
	public static InquiryInstructionDialog newInstance(String inquiryUrl) {
		// The URL travels in the arguments so it survives fragment re-creation. Every instance
		// made here has arguments, which setHomeAsClose and onCreateView rely on.
		Bundle args = new Bundle();
		args.putString(ARG_INQUIRY_URL, inquiryUrl);
		InquiryInstructionDialog f = new InquiryInstructionDialog();
		f.setArguments(args);
		return f;
	}

	/**
	 * Called when the dialog is created.
	 *
	 * @param savedInstanceState saved instance
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Preconditions.checkNotNull(getArguments());
	}

	/**
	 * Create the view.
	 *
	 * @param inflater inflater
	 * @param container container
	 * @param savedInstanceState saved instance state
	 * @return view
	 */
	@SuppressLint("PrivateResource")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_inquiry_instructions, container, false);
		ButterKnife.bind(this, v);
		// Injection must come after binding and before loadInquiry and updateUI, which use
		// assignmentDataClient and roverData.
		RoverApplication.component(getRoverActivity()).inject(this);

		if (getArguments() != null) {
			if (getArguments().containsKey(ARG_INQUIRY_URL)) {
				String inquiryUrl = getArguments().getString(ARG_INQUIRY_URL);
				// The cached unit is used when present; only a cache miss triggers a remote load.
				inquiry = RoverApplication.component(getContext()).data().getAssignmentUnit(inquiryUrl);
				if (inquiry == null) {
					loadInquiry(inquiryUrl);
				}
			}
		}

		toolbar.setTitle(R.string.instructions);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// Set by setHomeAsClose; it takes effect only if that was called before the view is
		// created.
		if (getArguments().getBoolean("close", false)) {
			toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
		} else {
			toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		}

		// Runs at once so the progress state or the cached inquiry shows without waiting for the
		// load.
		updateUI();

		return v;
	}

	/**
	 * Send analytics when the fragment is brought into view.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Sent on every resume, not only on first display.
		AnalyticEvent.sendPageView("inquiry-instructions", "inbox");
	}

	/**
	 * Show a close icon instead of a back arrow as the toolbar's navigation icon.
	 *
	 * @return this
	 */
	public InquiryInstructionDialog setHomeAsClose() {
		// Requires arguments, as created by newInstance; call before the dialog is shown.
		getArguments().putBoolean("close", true);
		return this;
	}

	/**
	 * Bind the inquiry to the UI, or show the progress view while it is still loading.
	 */
	public void updateUI() {
		if (inquiry == null) {
			progress.setVisibility(View.VISIBLE);
			directionsCard.setVisibility(View.GONE);
			inquiryCard.setVisibility(View.GONE);
			toolbar.setSubtitle(getString(R.string.loading));
		} else {
			progress.setVisibility(View.GONE);
			directionsCard.setVisibility(View.VISIBLE);
			inquiryCard.setVisibility(View.VISIBLE);
			toolbar.setSubtitle(PetHelper.petNames(inquiry.getPets()));
			Address address = inquiry.getInquiryAddress();

			// Directions are hidden when there is no requester, when the current user is the
			// requester, or when there is no address.
			if (inquiry.getRequester() == null || inquiry.isRequester(roverData.getApiKey()) || address == null) {
				directionsCard.setVisibility(View.GONE);
			} else {
				directionsCard.setVisibility(View.VISIBLE);
				directionsCard.setAddress(inquiry.getRequester(), address);
			}

			inquiryCard.setInquiry(inquiry);
		}
	}
}

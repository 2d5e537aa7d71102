/*
 * Shows the care instructions and vet information for a conversation's pets. A directions card
 * shows the requester's address when the current user is not the requester. The inquiry and
 * conversation arrive as serializable intent extras. Only pets with a latest modified booking
 * add-on are listed, each as an inflated row added to contentView. Back and the toolbar arrow both
 * finish with RESULT_OK.
 */
package com.eltatra.android.ui.dashboard.v2

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.common.base.Strings
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.profile.builders.views.ProfilePetView
import com.eltatra.android.ui.views.DirectionCardView
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Pet
import com.eltatra.api.models.interfaces.InquiryI

class CareInfoActivity : BaseRoverActivity() {

    companion object {
        /**
         * Both extras are optional. A missing conversation lists no pets, and a missing inquiry
         * keeps the directions card hidden.
         */
        const val EXTRA_CONVERSATION = "conversation"
        const val EXTRA_INQUIRY = "inquiry"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_care_info)

        setupToolbar()

        val extras = intent.extras
        val inquiry: InquiryI? = extras?.getSerializable(EXTRA_INQUIRY) as InquiryI?
        val conversation: Conversation? = intent.extras?.getSerializable(EXTRA_CONVERSATION) as Conversation?
        val pets = filter(conversation)

        // Hidden by default. Only the second branch below makes it visible.
        findViewById<DirectionCardView>(R.id.directionsCard).visibility = View.GONE

        val data = RoverApplication.component(this).data()
        // There are three cases. If the user identified by the stored apiKey is the requester, the
        // card stays hidden. If someone else is the requester and an address exists, it is shown.
        // In every other case it stays hidden.
        if (inquiry?.requester != null && inquiry.isRequester(data.apiKey)) {
            // Don't show if we're the requester
        } else if (inquiry?.requester != null && inquiry.inquiryAddress != null){

            findViewById<DirectionCardView>(R.id.directionsCard).visibility = View.VISIBLE
            findViewById<DirectionCardView>(R.id.directionsCard).setAddress(inquiry.requester, inquiry.inquiryAddress)
        }

        for (pet in pets) {
            val inflater = layoutInflater
            // Inflated with contentView as the parent for layout params but not attached. addView
            // below attaches it once it is filled in.
            val petCare = inflater.inflate(R.layout.pet_care_info_item, findViewById<LinearLayout>(R.id.contentView), false)
            val petView = petCare.findViewById<ProfilePetView>(R.id.pet_view)
            val careInstructionsText = petCare.findViewById<TextView>(R.id.care_instructions)
            val vetInfoText = petCare.findViewById<TextView>(R.id.vet_info)
            // Injects the pet view's dependencies before bind uses them.
            RoverApplication.component(this)
                    .inject(petView)

            petView.bind(pet)
            // Null or empty text falls back to the please_ask_owner string. The vet info line
            // below does the same.
            careInstructionsText.text = if (Strings.isNullOrEmpty(pet.care_instructions)) getString(R.string.please_ask_owner) else pet.care_instructions
            vetInfoText.text = if (Strings.isNullOrEmpty(pet.veterinary_information)) getString(R.string.please_ask_owner) else pet.veterinary_information
            findViewById<LinearLayout>(R.id.contentView).addView(petCare)
        }
    }

    /**
     * Returns an empty list for a null conversation or null pets. Otherwise it keeps the pets for
     * which findLatestModifiedBookingAddOn is non-null.
     */
    private fun filter(conversation: Conversation?) : List<Pet> {
        return conversation?.let {
            conversation.pets?.filter { conversation.findLatestModifiedBookingAddOn(it) != null } ?: emptyList()
        } ?: emptyList()
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.care_instructions_dialog_title)

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Leaving this read-only screen always reports RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Sets the analytics screen name and category fields inherited from the base activity.
     */
    override fun updateAnalyticsValues() {
        screenName = "care-info"
        pageCategory = "inbox"
    }
}

/*
 * Asks the user to confirm starting a visit and reports the answer as a Single<Boolean>. The
 * primary button gives true and the secondary button gives false. One overload builds its text
 * from a conversation's service type and pet names. The other takes every label from an ad hoc
 * visit. The dialog is created and shown only when the Single is subscribed.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

import androidx.appcompat.app.AppCompatActivity

import com.eltatra.android.R
import com.eltatra.android.api.serviceTypeSlug
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.api.models.AdHocVisit
import com.eltatra.api.models.Conversation

import io.reactivex.Single

import javax.inject.Inject

class StartVisitConfirmationDialog @Inject constructor(private val activity: AppCompatActivity) {

  fun showDialog(conversation: Conversation?): Single<Boolean> {
      return Single.create { emitter ->
          val duration = conversation?.let {
              // Quantity 1 selects the singular form of the service name. A null conversation
              // leaves duration as an empty string through orEmpty.
              activity.resources.getQuantityString(
                      it.serviceTypeSlug.displayableText.shortNameLowercase, 1)
          }.orEmpty()

          // The same duration text fills both the title and the message, and the message also
          // includes the pet names.
          val dialog = RRoverDialog.newInstance(
                  title = activity.getString(R.string.start_this_service, duration),
                  message = activity.getString(R.string.ready_to_start_service_with_pets,
                          duration, PetHelper.petNames(conversation)),
                  primaryCta = activity.getString(R.string.yes),
                  secondaryCta = activity.getString(R.string.no))

          // The secondary button cancels the dialog and answers false.
          dialog.setSecondaryClickListener {
              dialog.cancel()
              emitter.onSuccess(false)
          }
          // The primary button dismisses the dialog and answers true.
          dialog.setPrimaryClickListener {
              dialog.dismiss()
              emitter.onSuccess(true)
          }
          // The dialog is shown through the activity's support fragment manager, with no tag.
          dialog.show(activity.supportFragmentManager, null)
      }
  }

    fun showDialog(adHocVisit: AdHocVisit): Single<Boolean> {
        // Title, message and both button labels come from the AdHocVisit fields rather than string
        // resources.
        return Single.create { emitter ->
            val dialog = RRoverDialog.newInstance(
                    title = adHocVisit.title,
                    message = adHocVisit.message_text,
                    primaryCta = adHocVisit.positive_action_text,
                    secondaryCta = adHocVisit.negative_action_text)

            dialog.setSecondaryClickListener {
                dialog.cancel()
                emitter.onSuccess(false)
            }
            // The outcome mapping matches the conversation overload: primary gives true and
            // secondary gives false.
            dialog.setPrimaryClickListener {
                dialog.dismiss()
                emitter.onSuccess(true)
            }
            dialog.show(activity.supportFragmentManager, null)
        }
    }
}

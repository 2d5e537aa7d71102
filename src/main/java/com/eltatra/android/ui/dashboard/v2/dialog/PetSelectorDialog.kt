/*
 * Shows a modal grid of pets and returns the chosen ones through a Single. Each public entry point
 * picks a title and passes it to showPetSelector. That method skips the dialog entirely for zero
 * or one pet. Otherwise it builds the grid with createCustomView, which sizes the grid with
 * calculateListData. It then emits the adapter's selection on OK, or an empty list on cancel.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.dashboard.v2.questionRes
import com.eltatra.android.ui.today.builders.VisitPetAdapter
import com.eltatra.android.ui.widgets.FirstRowDecoration
import com.eltatra.api.models.Pet
import com.eltatra.api.models.servicedelivery.VisitEvent

import io.reactivex.Single

import javax.inject.Inject

/**
 * A dialog for selecting one or more pets.
 */
class PetSelectorDialog @Inject constructor(private val activity: BaseRoverActivity) {

  /**
   * Height is in pixels. isScrolling decides whether the grid gets the framed background and the
   * first-row margin decoration.
   */
  private data class ListData(val height: Int, val isScrolling: Boolean)

  private fun calculateListData(pets: List<Pet>): ListData {
    val itemHeight = activity.resources.getDimensionPixelSize(R.dimen.pet_checkbox_item_height)
    /**
     * Heights are counted in rows of PET_COLUMN_COUNT. One to three pets fit one row, and four or
     * five pets take two rows. Six or more pets take two rows plus an extra strip, so for example
     * seven pets give itemHeight * 2 + the extra dimension.
     */
    val finalHeight = when {
      pets.size <= PET_COLUMN_COUNT -> itemHeight
      pets.size < 6 -> itemHeight * 2
      else -> itemHeight * 2 +
          activity.resources.getDimensionPixelSize(R.dimen.pet_checkbox_item_height_scroll_extra)
    }
    /**
     * This is true only when the extra strip pushes the height past two rows, which only the
     * six-or-more branch can do.
     */
    return ListData(finalHeight, finalHeight > (itemHeight * 2))
  }

  private fun createCustomView(pets: List<Pet>): View {
    // The layout is inflated without a parent, which is why the list's layout params are assigned
    // explicitly below.
    val view = activity.layoutInflater.inflate(R.layout.select_dialog_pets, null)
    val listData = calculateListData(pets)

    val petList = view.findViewById<RecyclerView>(R.id.pet_list)
    petList.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listData.height)
    petList.layoutManager = object : GridLayoutManager(petList.context, PET_COLUMN_COUNT) {
      // Vertical scrolling is allowed only when the pets overflow two full rows, that is, seven or
      // more pets.
      override fun canScrollVertically(): Boolean = pets.size > PET_COLUMN_COUNT * 2
    }
    // The selection starts empty. The positive button later reads selectedPets back from this same
    // adapter instance.
    petList.adapter = VisitPetAdapter(pets, LinkedHashSet())

    if (listData.isScrolling) {
      petList.setBackgroundResource(R.drawable.top_bottom)
      petList.addItemDecoration(
          FirstRowDecoration(PET_COLUMN_COUNT, petList.resources.getDimensionPixelSize(R.dimen.pet_selection_dialog_first_margin)))
    }
    return view
  }

  private fun showPetSelector(@StringRes title: Int, pets: List<Pet>): Single<List<Pet>> {
    // With zero or one pet there is nothing to choose, so the list is emitted unchanged and no
    // dialog is shown.
    if (pets.size <= 1) {
      return Single.just(pets)
    }

    // The view is built once, when showPetSelector is called, not inside the subscription.
    val customView = createCustomView(pets)

    return Single.create<List<Pet>> { emitter ->
      val dialog = AlertDialog.Builder(activity)
          .setTitle(title)
          .setView(customView)
          .setCancelable(false)
          .setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
          }
          .setOnCancelListener {
            // Back and outside touches are disabled, so cancellation comes from the negative
            // button. It yields an empty list, not an error.
            if (!emitter.isDisposed) {
              emitter.onSuccess(emptyList())
            }
          }
          // Click handling is set in the show listener so the dialog stays open when no pet is selected
          .setPositiveButton(R.string.ok, null)
          .create()

      dialog.setOnShowListener {
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // getButton only returns the button once the dialog is showing, which is why the listener
        // is attached here.
        positiveButton.setOnClickListener {
          val petList = dialog.findViewById<RecyclerView>(R.id.pet_list)
          val adapter = (petList?.adapter) as VisitPetAdapter?
          adapter?.selectedPets?.let { pets ->
            if (pets.isNotEmpty()) {
              if (!emitter.isDisposed) {
                // Emitting a copy keeps subscribers from seeing later changes to the adapter's
                // selection set.
                emitter.onSuccess(pets.toMutableList())
              }
              dialog.dismiss()
            } else {
              // An empty selection leaves the dialog open and only shows a toast.
              Toast.makeText(activity, R.string.select_at_least_one_pet, Toast.LENGTH_SHORT)
                  .show()
            }
          }
        }
      }
      dialog.show()
    }
  }

  /**
   * Use the event type to determine the appropriate UI copy.
   */
  fun showEventTypePetSelector(type: VisitEvent.Type, pets: List<Pet>): Single<List<Pet>> =
      showPetSelector(type.questionRes, pets)

  fun showPetPhotoSelector(pets: List<Pet>) =
      showPetSelector(R.string.which_dogs_are_in_the_photos, pets)

  fun showWalkPetSelector(pets: List<Pet>) =
      showPetSelector(R.string.select_dogs_to_walk, pets)

  companion object {
    // This column count is also the row size used by the height and scrolling rules.
    private const val PET_COLUMN_COUNT = 3
  }
}

/*
 * Card section that lets a user choose pets for a request and shows validation blocks for that
 * choice. init builds one of two UIs. The first is a list of per-pet add-on rows built from
 * allPets, whose selection is tracked in selectedPets. The second is a PetsSelectorView that keeps
 * its own selection. Both report changes through changedCallback, and the add-on rows also pass
 * the add-on that was touched. changeBlocks works independently of init and redraws
 * petValidationArea each time it is called.
 */
package com.eltatra.android.requesteditor.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.eltatra.android.R
import com.eltatra.android.requesteditor.BlockDisplayType
import com.eltatra.android.requesteditor.BlockInfo
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.forms.widgets.PetsSelectorView
import com.eltatra.android.ui.stay.Block
import com.eltatra.android.ui.stay.blocks.InfoBlockViewHolder
import com.eltatra.android.ui.stay.edit.addOns.PetAddOnView2
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Service

class PetEditorSection @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defaultStyle: Int = 0) : CardView(context, attrs, defaultStyle) {

    /**
     * Only the add-on rows use this selection. init seeds it from pets, and it is passed to
     * changedCallback as this same list instance, so the caller sees later changes unless it
     * copies the list.
     */
    private val selectedPets = mutableListOf<Pet>()

    fun init(showPetAddOnViews: Boolean,
             title: String?,
             canCreateNewPets: Boolean,
             pets: List<Pet>?,
             allPets: List<Pet>?,
             service: Service,
             inOwnerMode: Boolean,
             bookingAddOns: List<BookingAddOn>?,
             changedCallback: (List<Pet>, BookingAddOn?) -> Unit) {

        // A null pets keeps any earlier selection rather than clearing it.
        pets?.let {
            selectedPets.clear()
            selectedPets.addAll(it)
        }
        findViewById<PetsSelectorView>(R.id.petSelectorView).setTitle(title)
        if(showPetAddOnViews) {
            findViewById<TextView>(R.id.petCardTitle).text = title
            findViewById<LinearLayout>(R.id.petRowView).visibility = View.GONE

            allPets?.let {
                // Clearing first lets init run again without stacking duplicate rows; a null
                // allPets leaves the old rows in place.
                findViewById<LinearLayout>(R.id.petAddonList).removeAllViews()
                for(pet in allPets) {
                    findViewById<LinearLayout>(R.id.petAddonList).addView(PetAddOnView2(context,
                            pet,
                            service,
                            inOwnerMode,
                            bookingAddOns) {selected, pet, addOn ->
                        if(selected) {
                            // The contains check stops a pet from being listed twice if its row
                            // reports selected more than once.
                            if(!selectedPets.contains(pet)) {
                                selectedPets.add(pet)
                            }
                        } else {
                            selectedPets.remove(pet)
                        }

                        changedCallback.invoke(selectedPets, addOn)
                    })
                }
            }
        } else {
            findViewById<TextView>(R.id.petCardTitle).text = title
            findViewById<ImageView>(R.id.petIcon).setImageBitmap(FontRover.icon(context, 24, Icons.FAVORITE, resources.getColor(R.color.text_tertiary)))
            findViewById<LinearLayout>(R.id.petRowView).visibility = View.VISIBLE

            findViewById<PetsSelectorView>(R.id.petSelectorView).setPets(pets, allPets)
            // In this mode selectedPets is not updated; the selector's own list is reported, and
            // the add-on argument is always null.
            findViewById<PetsSelectorView>(R.id.petSelectorView).setOnPetSelectionChanged {
                changedCallback.invoke(findViewById<PetsSelectorView>(R.id.petSelectorView).selectedPets, null)
            }
            findViewById<PetsSelectorView>(R.id.petSelectorView).setCanCreateNewPets(canCreateNewPets)
            findViewById<PetsSelectorView>(R.id.petSelectorView).setTitle(title)
        }
    }

    fun changeBlocks(blockInfo: BlockInfo, navCallback: (String?) -> Unit) {
        findViewById<LinearLayout>(R.id.petValidationArea).removeAllViews()

        // For GONE the area stays empty, because it was cleared above.
        if (blockInfo.type != BlockDisplayType.GONE) {
            Block.updateDisplayText(context)
            // Without an API block the local no-pets block is used, so every non-GONE state shows
            // exactly one block.
            val apiBlock = blockInfo.apiBlock?.let {
                Block(it)
            } ?: Block.LOCAL_NO_PETS_BLOCK

            // Only SOFT gets the clickable info holder; every other non-GONE type gets the hard
            // block holder, which also receives blockInfo.
            val viewHolder = if(BlockDisplayType.SOFT == blockInfo.type)
                InfoBlockViewHolder(listOf(apiBlock), findViewById<LinearLayout>(R.id.petValidationArea)) else
                    HardBlockViewHolder(listOf(apiBlock), findViewById<LinearLayout>(R.id.petValidationArea), blockInfo)

            viewHolder.bind()
            if(viewHolder is InfoBlockViewHolder)
                viewHolder.setBlockClickListener(View.OnClickListener {
                    // A null recoveryAction makes the click do nothing.
                    blockInfo.recoveryAction?.let { action ->
                        navCallback.invoke(action)
                    }
                })
        }
    }
}

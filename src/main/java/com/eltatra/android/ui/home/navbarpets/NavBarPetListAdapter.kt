/*
 * Binds a list of pets, plus one final add-pet row, into RecyclerView cells. updatePets replaces
 * the backing list wholesale, and the view type picks which cell class is created. Both cell kinds
 * report taps through the shared callback: a pet row passes its pet, and the add row passes null.
 * Weight text follows the country's unit.
 */
package com.eltatra.android.ui.home.navbarpets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Pet
import com.eltatra.api.models.WeightUnit

class NavBarPetListAdapter(val countryConfiguration: CountryConfiguration,
                           val callback: (selectedPet: Pet?)-> Unit
) : RecyclerView.Adapter<NavBarPetListAdapter.Cell>() {

    private val pets: ArrayList<Pet> = arrayListOf()

    /**
     * The extra position is for the add-pet row, so an empty list still shows one item.
     */
    override fun getItemCount(): Int = pets.size + 1

    /**
     * The add row sits right after the last pet: with 3 pets, positions 0 to 2 are pets and
     * position 3 is the add row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == pets.size) ADD_PET_CELL else PET_CELL

    fun updatePets(newPetList: List<Pet>) {
        this.pets.clear()
        this.pets.addAll(newPetList)
        // A full refresh is used because the whole list is swapped rather than edited item by
        // item.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Cell, position: Int) {
        if (holder is Cell.PetViewHolder) {
            holder.bind(pets[position])
        }
        else if (holder is Cell.AddPetViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == PET_CELL)
            Cell.PetViewHolder(
                inflater.inflate(R.layout.view_three_row_pet_with_image, parent, false),
                countryConfiguration, callback
            )
        else
            Cell.AddPetViewHolder(
                inflater.inflate(R.layout.view_add_pet_button, parent, false), callback
            )
    }

    /**
     * The class is sealed so the branches in onBindViewHolder cover every cell kind this adapter
     * creates.
     */
    sealed class Cell(view: View): RecyclerView.ViewHolder(view) {

        class PetViewHolder(val view: View, val country: CountryConfiguration,
                            val callback: (selectedPet: Pet)-> Unit
        ): Cell(view) {

            fun bind(pet: Pet) {
                itemView.findViewById<TextView>(R.id.title).text = pet.name
                with (Glide.with(view.context).asBitmap().load(UrlHelper.fixUriString(pet.default_image.getIcon()))) {
                    this.into(RoundedAvatarTarget(itemView.findViewById(R.id.petImage)))
                }
                itemView.findViewById<TextView>(R.id.secondaryText).text =
                    pet.breeds_detail.joinToString(transform = { it.name + " " })

                // Any unit other than kilograms falls back to the pounds string.
                val unitStringRes = if (country.weightUnit == WeightUnit.KILOGRAMS) {
                    R.string.pet_info_kg
                } else {
                    R.string.pet_info_lbs
                }

                // The format string receives the birthday display text and the weight read for the
                // configured unit.
                itemView.findViewById<TextView>(R.id.tertiaryText).text =
                    this.view.resources.getString(
                        unitStringRes, pet.birthday_display, pet.weight.get(country.weightUnit)
                    )

                // The listener is set again on each bind, so a recycled view reports the pet it
                // currently shows.
                view.setOnClickListener { callback(pet) }
            }
        }

        class AddPetViewHolder(val view: View, val callback: (selectedPet: Pet?) -> Unit): Cell(view) {
            fun bind() {
                view.setOnClickListener{ callback(null) }
            }
        }
    }

    companion object {
        @VisibleForTesting
        const val PET_CELL = 0
        @VisibleForTesting
        const val ADD_PET_CELL = 1
    }
}

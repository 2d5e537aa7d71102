/*
 * Lists pets as cards inflated from pet_profile_card_holder. Each card is bound to its pet and the
 * shared weight unit, and taps on a card go to an optional Listener.
 */
package com.eltatra.android.ui.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.ui.pet.builders.views.PetProfileCardView
import com.eltatra.api.models.Pet
import com.eltatra.api.models.WeightUnit

class PetProfileCardAdapter(private val pets: List<Pet>, private val weightUnit: WeightUnit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onItemClick(pet: Pet)
    }

    /**
     * Stays null until setListener is called, and the safe call drops any tap that comes before
     * then.
     */
    private var listener: Listener? = null
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getItemCount() = pets.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the pet by the holder's adapter position, which equals position during an ordinary
        // bind.
        val pet = pets[holder.adapterPosition]
        holder.itemView.findViewById<PetProfileCardView>(R.id.petProfileCardView).init(pet, weightUnit)
        // The click listener is replaced on every bind, so a recycled card reports the pet it now
        // shows, which is captured in this closure.
        holder.itemView.findViewById<PetProfileCardView>(R.id.petProfileCardView).setOnClickListener {
            listener?.onItemClick(pet)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pet_profile_card_holder, parent, false)
        return ViewHolder(view)
    }

    /**
     * A bare holder: the card view is looked up by id on each bind instead of being cached.
     */
    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

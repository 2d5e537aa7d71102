/*
 * Shows a list of Attribute items as RecyclerView rows, each with an icon, a main text and a
 * subtext. Assigning list swaps in new data and rebinds every row. onCreateViewHolder inflates a
 * row, and AttributeViewHolder looks up its three child views once. onBindViewHolder then fills
 * those views. The nested PetSize enum turns an attribute's icon string into a drawable and falls
 * back to NOT_MATCHING when no entry matches.
 */
package com.eltatra.android.ui.profile.builders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.api.models.Attribute

class ServiceAttributeAdapter : RecyclerView.Adapter<ServiceAttributeAdapter.AttributeViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so every visible row is rebound on each assignment,
     * even when the new list equals the old one.
     */
    var list: List<Attribute> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val item = list[position]
        // A single color serves as both the icon tint and the main text color: primary when the
        // attribute is active, disabled otherwise.
        val theTextColor = with(item) {
            ContextCompat.getColor(
                holder.itemView.context,
                if (active) R.color.text_primary else R.color.text_disabled
            )
        }
        with(holder) {
            icon.run {
                // The icon string is matched against PetSize references. An unknown string
                // resolves to NOT_MATCHING, which shows the medium dog drawable.
                setImageResource(PetSize.getPetSizeByStringReference(item.icon).icon)
                setColorFilter(theTextColor)
            }
            text.run {
                setTextColor(theTextColor)
                text = item.text
            }
            subtext.run {
                // weightStrId is a string resource id, resolved through the row's context.
                text = itemView.context.getString(item.weightStrId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder =
        AttributeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.profile_view_services_attr,
                parent,
                false
            )
        )

    /**
     * The child views are found once per inflated row, so rebinding a recycled holder does not
     * search the view tree again.
     */
    inner class AttributeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val text: TextView = view.findViewById(R.id.text)
        val subtext: TextView = view.findViewById(R.id.subtext)
    }

    enum class PetSize(val stringReference: String = "", @DrawableRes val icon: Int) {
        CAT_SIZE_MD("cat-size-md", R.drawable.cat_size_md),
        DOG_SIZE_SM("dog-size-sm", R.drawable.dog_size_sm),
        DOG_SIZE_MD("dog-size-md", R.drawable.dog_size_md),
        DOG_SIZE_LG("dog-size-lg", R.drawable.dog_size_lg),
        DOG_SIZE_XL("dog-size-xl", R.drawable.dog_size_xl),
        NOT_MATCHING("", R.drawable.dog_size_md);

        companion object {
            /**
             * Scans every entry and compares strings exactly, so "dog-size-lg" gives DOG_SIZE_LG
             * while "Dog-size-lg" falls through to NOT_MATCHING.
             */
            fun getPetSizeByStringReference(stringReference: String): PetSize =
                PetSize.values().find { it.stringReference == stringReference } ?: NOT_MATCHING
        }
    }
}

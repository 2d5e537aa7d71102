/*
 * Inflates a compact pet card layout into itself. Once init is called with a pet and a weight
 * unit, it fills the name, breeds, gender-and-weight line and photo from that pet, and until then
 * the card shows none of the pet's data.
 */
package com.eltatra.android.ui.pet.builders.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.Pet
import com.eltatra.api.models.WeightUnit

/**
 * Shows information about a pet, in a compact view.
 */
class PetProfileCardView : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflating with attachToRoot set to true places the layout's views under this RelativeLayout,
     * which is why the findViewById calls in init find them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.pet_profile_card_view, this, true)
    }

    fun init(pet: Pet, weightUnit: WeightUnit) {
        val res = if (weightUnit == WeightUnit.KILOGRAMS) R.string.pet_info_kg else R.string.pet_info_lbs
        findViewById<TextView>(R.id.name).text = pet.name
        findViewById<TextView>(R.id.breeds).text = PetHelper.breedNames(pet.breeds_detail)
        // The chosen format string gets the gender description as its first argument and the
        // weight in the selected unit as its second.
        findViewById<TextView>(R.id.genderSize).text = String.format(context.getString(res), RoverTextUtils.getGenderDescription(context, pet.gender), pet.weight.get(weightUnit))

        // Glide loads the pet's default icon URL as a bitmap, shows the paw placeholder until the
        // load finishes, and delivers the result to a RoundedAvatarTarget wrapping the photo view.
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_paw_placeholder).load(UrlHelper.fixUriString(pet.default_image.icon))
                .into(RoundedAvatarTarget(findViewById<ImageView>(R.id.petPhoto)))
    }
}

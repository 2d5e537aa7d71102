package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.api.models.PetType

/**
 * [RPetTypeToggleBar] allows user to select pet types.
 */
class RPetTypeToggleBar : ToggleBar {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // Multi-select is on by default and stays on when no attributes are given;
        // rpttb_multiSelect can turn it off.
        isMultiSelect = true
        attrs?.also {
            context.obtainStyledAttributes(
                    it,
                    R.styleable.RPetTypeToggleBar,
                    0,
                    0
            ).apply {
                isMultiSelect = getBoolean(R.styleable.RPetTypeToggleBar_rpttb_multiSelect, true)
                recycle()
            }
        }
        minimumCount = 1
    }

    /**
     * Called only from onFinishInflate, so a bar built in code without inflation gets no options.
     */
    private fun setupAvailablePetTypes() {
        val petTypes = arrayOf(PetType.DOG, PetType.CAT)
        petTypes.forEachIndexed { _, petType ->
            // View for custom item
            val customView =
                    LayoutInflater.from(context).inflate(
                            R.layout.view_pet_type_search_filter_option, this, false
                    ) as ViewGroup

            val description = customView.findViewById<TextView>(R.id.description)
            description.text = RoverTextUtils.getPetTypeDisplayString(context, petType)
            // The tag is the server name string; restoreStateFromParameters and selectedPetTypes
            // turn it back with PetType.fromString.
            customView.tag = petType.serverName

            // Any type other than CAT gets the dog icon.
            customView.findViewById<ImageView>(R.id.icon).setImageDrawable(context.getDrawable(when(petType){
                PetType.CAT -> R.drawable.ic_cat_face_profile
                else -> R.drawable.ic_dog_face_profile
            }))

            // Add to view
            addView(customView)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            setupAvailablePetTypes()
        }
    }

    /**
     * Restore ui state to the provided parameters.
     * @param petTypesSelected indicates the pets selected for search filter parameter
     */
    fun restoreStateFromParameters(petTypesSelected: Set<PetType>) {
        for (i in 0 until childCount) {
            val option = getChildAt(i)
            option.isSelected = petTypesSelected.contains(PetType.fromString(option.tag.toString()))
        }
    }

    fun selectPetType(pet: PetType) {
        selectButton(findViewWithTag(pet.serverName))
    }

    /**
     * The first selected pet type.
     */
    val selectedPetType: PetType
        get() = selectedPetTypes.first()

    /**
     * Set of pet types the user has selected.
     */
    val selectedPetTypes: Set<PetType>
        get() {
            // Tags that are not strings or that PetType.fromString cannot map are dropped. When
            // this set is empty, selectedPetType throws NoSuchElementException from first().
            return getSelectedButtonsTags().filterIsInstance<String>().mapNotNull { PetType.fromString(it) }.toSet()
        }
}

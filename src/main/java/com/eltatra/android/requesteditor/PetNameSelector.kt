/*
 * Stateless singleton function that maps a pet to its name as a CharSequence.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.models.Pet

internal object PetNameSelector : (Pet) -> CharSequence {
    override fun invoke(it: Pet): CharSequence {
        return it.name
    }
}

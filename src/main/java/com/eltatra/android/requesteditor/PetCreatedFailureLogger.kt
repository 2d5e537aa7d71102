/*
 * Rx error consumer that, for any throwable, sends one remote log event tagged with the request
 * editor and the affected pet's URL.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.LogManager
import com.eltatra.api.models.Pet

import io.reactivex.functions.Consumer

internal class PetCreatedFailureLogger(private val pet: Pet) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogManager.Remote.send(
            "requestEditor",
            "eventDescription", "getSelf failure after adding a pet",
            "pet", pet.url
        )
    }
}

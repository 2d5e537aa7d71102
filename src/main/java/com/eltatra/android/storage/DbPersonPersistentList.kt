/*
 * Saves persons through the inherited database list, first writing any pets carried by
 * PersonSummary instances into the separate pet list, so pets are stored before their owners in
 * both the single and the batch path.
 */
package com.eltatra.android.storage

import com.eltatra.android.storage.db.DB
import com.eltatra.api.models.ModelBase
import com.eltatra.api.models.Person
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet

import java.lang.reflect.Type
import java.sql.SQLException

class DbPersonPersistentList(itemType: Type, db: DB<Person>, private val pets: PersistentList<Pet>) : DbPersistentList<Person>(itemType, db) {
    @Throws(SQLException::class)
    @JvmName("updateOrInsertModelBase")
    fun updateOrInsert(instance:ModelBase) {
        updateOrInsert(instance as Person)
    }

    @Throws(SQLException::class)
    override fun updateOrInsert(person:Person) {
        if (person is PersonSummary) {
            person.pets?.let { pets.updateOrInsert(it) }
        }
        super.updateOrInsert(person)
    }

    @Throws(SQLException::class)
    override fun updateOrInsert(persons:Iterable<Person>) {
        // Persons that are not summaries, or whose pets are null, add nothing; all other pets go
        // in one batch call.
        val pets = persons.mapNotNull { (it as? PersonSummary)?.pets }.flatten()
        this.pets.updateOrInsert(pets)
        super.updateOrInsert(persons)
    }
}

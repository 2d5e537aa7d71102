/*
 * Stores conversations together with the people and pets they refer to. It writes every requester,
 * then every provider, then each conversation's pets, and only then the conversations themselves
 * through the base list. The batch path walks the given Iterable three times before handing it to
 * the base class, so the Iterable must yield the same conversations on each pass.
 */
package com.eltatra.android.storage;

import com.eltatra.android.storage.db.DB;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class DbConversationPersistentList extends DbPersistentList<Conversation> {

	private final PersistentList<Person> persons;
	private final PersistentList<Pet> pets;

    public DbConversationPersistentList(Type itemType, DB<Conversation> db, PersistentList<Person> persons, PersistentList<Pet> pets) {
		super(itemType, db);
        this.persons = persons;
        this.pets = pets;
    }

	@Override
	public void updateOrInsert(final Iterable<Conversation> conversations) throws SQLException {
		// PersonIterable maps each conversation to one person as it is iterated, so no
		// intermediate list is built; this pass takes requesters and the next pass takes
		// providers.
		persons.updateOrInsert(new PersonIterable(conversations) {
			@Override
			protected Person get(Conversation c) {
				return c.requester;
			}
		});

		persons.updateOrInsert(new PersonIterable(conversations) {
			@Override
			protected Person get(Conversation c) {
				return c.provider;
			}
		});

		for(Conversation c : conversations)
			addPetsFromConversation(c);

		super.updateOrInsert(conversations);
	}

	private void addPetsFromConversation(Conversation conversation) throws SQLException {
		List<Pet> petList = conversation.pets;

		// Conversations without a pet list add no pets.
		if (petList != null)
			pets.updateOrInsert(petList);

	}

	@Override
	public void updateOrInsert(Conversation item) throws SQLException {
		persons.updateOrInsert(item.requester);
		persons.updateOrInsert(item.provider);
		addPetsFromConversation(item);

		super.updateOrInsert(item);
	}

	static abstract class PersonIterable implements Iterable<Person> {
		final Iterable<Conversation> conversations;

		protected abstract Person get(Conversation c);

		protected PersonIterable(Iterable<Conversation> conversations) {
			this.conversations = conversations;
		}

		@Override public Iterator<Person> iterator() {
			return new Iterator<Person>() {
                final Iterator<Conversation> it = conversations.iterator();

				@Override public boolean hasNext() {
					return it.hasNext();
				}

				@Override public Person next() {
					return get(it.next());
				}

				// Removal is a no-op and leaves the conversation source untouched.
				@Override public void remove() {
					// not used
				}
			};
		}
	}
}

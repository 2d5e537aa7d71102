/*
 * Persists inquiries while keeping their conversations in a separate list. On writes the
 * conversations are stored first. Every inquiry read back through find, toList, iterate or
 * iterator gets a ConversationList built from its stored conversation urls, and that list resolves
 * each element by url in the conversations list when it is read.
 */
package com.eltatra.android.storage;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.eltatra.android.storage.db.DB;
import com.eltatra.android.storage.db.SubQuery;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inquiry;
import com.eltatra.func.Callback;

import java.sql.SQLException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class DbInquiryPersistentList extends DbPersistentList<Inquiry> {

	private final PersistentList<Conversation> conversations;

    public DbInquiryPersistentList(DB<Inquiry> db, PersistentList<Conversation> conversations) {
		super(Inquiry.class, db);
        this.conversations = conversations;
    }

	/**
	 * Replaces the inquiry's conversations with a fresh url-backed view, and passes null, which
	 * find returns on a miss or failure, through unchanged.
	 */
	private Inquiry updateConversationsIfNeeded(Inquiry item) {
    	if (item != null)
			item.setConversations(new ConversationList(item.getConversationUrls()));
		return item;
	}

	@Override
	public void iterate(Callback<Iterable<Inquiry>> lambda) {
		db.iterate(lambda, new Callback<Inquiry>() {
			@Override
			public void accept(Inquiry inquiry) {
				updateConversationsIfNeeded(inquiry);
			}
		});
	}

	@Override
    public CloseableIterator<Inquiry> iterator(final SubQuery<Inquiry> subQuery) throws SQLException {
        return db.iterator(subQuery, new Callback<Inquiry>() {
			@Override
			public void accept(Inquiry item) {
				updateConversationsIfNeeded(item);
			}
		});
    }

	@Override
	protected List<Inquiry> queryForAll(Dao<Inquiry, String> dao) throws SQLException {
		List<Inquiry> items = super.queryForAll(dao);
		for(Inquiry i : items)
			updateConversationsIfNeeded(i);
		return items;
	}

	@Override
	public Inquiry find(String id) {
		return updateConversationsIfNeeded(super.find(id));
	}

	@Override
	public void updateOrInsert(final Iterable<Inquiry> items) throws SQLException {
		// Gathers every inquiry's conversations into one list so they reach storage in a single
		// batch call before the inquiries do; items is walked twice, so it must be re-iterable.
		List<Conversation> allConversations = new ArrayList<>();
		for(Inquiry i : items) {
			allConversations.addAll(i.getConversations());
		}

		conversations.updateOrInsert(allConversations);
		super.updateOrInsert(items);
	}

	@Override
	public void updateOrInsert(Inquiry item) throws SQLException {
		conversations.updateOrInsert(item.getConversations());
		super.updateOrInsert(item);
	}

    /**
     * Nothing is cached: get(2) runs a find for conversationUrls.get(2) on every call, and returns
     * whatever find gives for that url.
     */
    private class ConversationList extends AbstractList<Conversation> {
		private List<String> conversationUrls;

		public ConversationList(List<String> conversationUrls) {
			this.conversationUrls = conversationUrls;
		}

        @Override
        public int size() {
            return conversationUrls.size();
        }

        public void update(List<String> conversationUrls) {
            this.conversationUrls = conversationUrls;
        }

        @Override
        public Conversation get(int index) {
            return conversations.find(conversationUrls.get(index));
        }
    }
}

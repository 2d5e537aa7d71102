/*
 * Persists relationship histories whose relationships live in a separate list. A single-item write
 * stores the history's loaded relationships first and then the history. Each history read back
 * through find, toList, iterate or iterator gets a RelationshipList view over its stored
 * relationship urls, which fetches entries from the relationships list as they are read.
 */
package com.eltatra.android.storage;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.eltatra.android.storage.db.DB;
import com.eltatra.android.storage.db.SubQuery;
import com.eltatra.api.models.Relationship;
import com.eltatra.api.models.RelationshipHistory;
import com.eltatra.func.Callback;

import java.sql.SQLException;
import java.util.AbstractList;
import java.util.List;

public class DbRelationshipHistoryPersistentList extends DbPersistentList<RelationshipHistory> {

	private final PersistentList<Relationship> relationships;

    public DbRelationshipHistoryPersistentList(DB<RelationshipHistory> db, PersistentList<Relationship> relationships) {
		super(RelationshipHistory.class, db);
        this.relationships = relationships;
    }

	/**
	 * Null from a failed or missing find is returned as is; otherwise the history's loaded list is
	 * replaced by a new url-backed view on every read.
	 */
	private RelationshipHistory updateRelationshipsIfNeeded(RelationshipHistory item) {
    	if (item != null)
			item.setLoadedList(new RelationshipList(item.getRelationshipUrls()));
		return item;
	}

	@Override
	public void iterate(Callback<Iterable<RelationshipHistory>> lambda) {
		db.iterate(lambda, new Callback<RelationshipHistory>() {
			@Override
			public void accept(RelationshipHistory inquiry) {
				updateRelationshipsIfNeeded(inquiry);
			}
		});
	}

	@Override
    public CloseableIterator<RelationshipHistory> iterator(final SubQuery<RelationshipHistory> subQuery) throws SQLException {
        return db.iterator(subQuery, new Callback<RelationshipHistory>() {
			@Override
			public void accept(RelationshipHistory item) {
				updateRelationshipsIfNeeded(item);
			}
		});
    }

	@Override
	protected List<RelationshipHistory> queryForAll(Dao<RelationshipHistory, String> dao) throws SQLException {
		List<RelationshipHistory> items = super.queryForAll(dao);
		for(RelationshipHistory i : items)
			updateRelationshipsIfNeeded(i);
		return items;
	}

	@Override
	public RelationshipHistory find(String id) {
		return updateRelationshipsIfNeeded(super.find(id));
	}

	@Override
	public void updateOrInsert(final Iterable<RelationshipHistory> items) throws SQLException {
		throw new RuntimeException("not implemented");
	}

	@Override
	public void updateOrInsert(RelationshipHistory item) throws SQLException {
		// Relationships are written first, so they are already in storage when the history that
		// lists their urls is saved.
		relationships.updateOrInsert(item.getAllLoaded());
		super.updateOrInsert(item);
	}

	private class RelationshipList extends AbstractList<Relationship> {
		private List<String> relationshipUrls;

		public RelationshipList(List<String> relationshipUrls) {
			this.relationshipUrls = relationshipUrls;
		}

        @Override
        public int size() {
            return relationshipUrls.size();
        }

        public void update(List<String> relationshipUrls) {
            this.relationshipUrls = relationshipUrls;
        }

        @Override
        public Relationship get(int index) {
            // Nothing is cached: each get looks up the url at that index in the relationships list
            // again, so a loop over all size() entries runs size() finds.
            return relationships.find(relationshipUrls.get(index));
        }
    }
}

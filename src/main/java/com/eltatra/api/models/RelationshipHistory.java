/*
 * Holds one RelationshipType's paged list of relationships, keyed for observers by that type, with
 * the next-page URL, the server's total count, a load state and a cached list of relationship
 * URLs. appendPage and setLoadedList change the list and rebuild the URL cache at once; callers
 * set the load state and the loading flag themselves. Only fields marked @DatabaseField are
 * stored, so the Relationship list and the loading flag are not.
 */
package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.rebook.RelationshipType;
import com.eltatra.api.responses.RelationshipsResponse;
import com.eltatra.func.Mapping;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.List;

public class RelationshipHistory extends ModelBase {

    private static final String TAG = RelationshipHistory.class.getSimpleName();
    protected boolean networkCallInProgress;

    public enum PagedDataState {UNLOADED, PARTIAL, FULLY_LOADED, FAILURE};

    @DatabaseField
    protected PagedDataState pagedDataState;

    @DatabaseField(persisterClass = JsonType.class)
    protected RelationshipType type;

    @DatabaseField
    protected String nextPage = null;

    @DatabaseField
    protected int totalCount;

    protected ArrayList<Relationship> relationships = new ArrayList<>();

    @DatabaseField
    protected long timeUpdated;

    @DatabaseField(persisterClass = JsonType.class)
    protected List<String> relationshipUrls;

    public RelationshipHistory() {
    }

    public RelationshipHistory(RelationshipType t)
    {
        type = t;
        url = t.toString();
        pagedDataState = PagedDataState.UNLOADED;
    }

    /**
     * @param requestedPage If you're requesting to replace the first page of a list, call this with null.
     *                      If you're requesting to add data onto the end of the current list, call this
     *                      with the url to the page you're currently requesting.
     */
    public boolean appendPage(RelationshipsResponse page, @Nullable String requestedPage) {
        // A non-null request must match the stored nextPage, so a stale or repeated page is
        // refused. With nextPage p2, asking with p1 returns false and changes nothing. After the
        // last page, when nextPage is null, every non-null request is refused.
        if (requestedPage != null && !requestedPage.equals(nextPage)) {
            return false;
        }

        if(requestedPage == null) {
            relationships.clear();
        }

        nextPage = page.next;
        // The server's total, which can exceed loadedSize until all pages are appended.
        totalCount = page.count;
        relationships.addAll(page.results);
        relationshipUrls = null; //clear the cache
        // Only appendPage stamps timeUpdated; setLoadedList leaves it unchanged.
        timeUpdated = System.currentTimeMillis();
        getRelationshipUrls(); //generate on this thread.

        return true;
    }

    public List<Relationship> getAllLoaded() {
        // Returns the live internal list, not a copy, so changes made through it are not reflected
        // in a cached getRelationshipUrls result.
        return relationships;
    }

    public String getNextPage() {
        return nextPage;
    }

    @Override
    protected Object getObservationKey() {
        return type;
    }

    public PagedDataState getPagedDataState() {
        return pagedDataState;
    }

    public List<String> getRelationshipUrls() {
        // Built lazily from each relationship's url in list order, and kept until appendPage or
        // setLoadedList clears it. A value restored from the database is returned as is.
        if(relationshipUrls == null) {
            relationshipUrls = RoverLists.map(relationships, new Mapping<Relationship, String>() {
                @Override
                public String map(Relationship relationship) {
                    return relationship.url;
                }
            });
        }

        return relationshipUrls;
    }

    public long getTimeUpdated() {
        return timeUpdated;
    }

    public RelationshipType getType() {
        return type;
    }

    public boolean isLoading() {
        return networkCallInProgress;
    }

    public int loadedSize() {
        return relationships.size();
    }

    public void markAsLoading(boolean loading) {
        networkCallInProgress = loading;
    }

    public void setLoadedList(List<Relationship> watchItems) {
        relationships.clear();
        relationships.addAll(watchItems);
        relationshipUrls = null; //clear the cache
        getRelationshipUrls(); //generate on this thread.
    }

    public void setPagedDataState(PagedDataState state) {
        pagedDataState = state;
    }

}

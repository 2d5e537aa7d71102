/*
 * Paged event results; size counts this page's results, and PAGE_SIZE is fixed at 20.
 */
package com.eltatra.api.models.conversation;

import com.eltatra.api.responses.PagedResponse;

public class EventList extends PagedResponse<Event> {
    public int size() {
        return results.size();
    }

    public static int PAGE_SIZE() {
        return 20;
    }
}

/*
 * A page of message events from a paged response, plus the thread's contact, with a fixed page
 * size of 20.
 */
package com.eltatra.api.models.messaging;

import com.eltatra.api.responses.PagedResponse;

public class MessageThread extends PagedResponse<MessageEvent> {
    public Contact contact;

    public int size() {
        return results.size();
    }

    public static int PAGE_SIZE() {
        return 20;
    }
}

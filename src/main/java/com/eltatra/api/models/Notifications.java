/*
 * A paged response whose items are Notification models.
 */
package com.eltatra.api.models;

import com.eltatra.api.responses.PagedResponse;

public class Notifications extends PagedResponse<Notification> {}

/*
 * A paged Relationship list with a time that defaults to construction time.
 */
package com.eltatra.api.responses;

import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.Relationship;

public class RelationshipsResponse extends PagedResponse<Relationship> {
  public LongDate now = LongDate.now();
}

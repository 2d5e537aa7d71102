/*
 * A paged list of items, each pairing an AssignmentItem with a content type string.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.AssignmentItem;

public class AvailableItemResponse extends PagedResponse<AvailableItemResponse.Item> {

  /**
   * Known values of an Item's content type string.
   */
  public static final String TYPE_INQUIRY = "inquiry";
  public static final String TYPE_ASSIGNMENT_UNIT = "assignment_unit";

  public static class Item {
    AssignmentItem content;
    String content_type;
    public AssignmentItem getContent() {
      return content;
    }
      public String getContentType() {
        return content_type;
      }
    }
}

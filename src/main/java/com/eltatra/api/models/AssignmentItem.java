package com.eltatra.api.models;

/**
 * An entry of the available-assignments list. Both kinds it can be (an inquiry or an assignment
 * unit, told apart by AvailableItemResponse.Item's content type) come in the shape of an Inquiry.
 */
public class AssignmentItem extends Inquiry {
}

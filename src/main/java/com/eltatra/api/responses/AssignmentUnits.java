/*
 * A list of Inquiry objects under its own concrete type name.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.Inquiry;

import java.util.ArrayList;

public class AssignmentUnits extends ArrayList<Inquiry> {}

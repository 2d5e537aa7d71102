/*
 * One page of results, with the total count, next and previous page strings, and a last-modified
 * time.
 */
package com.eltatra.api.responses;

import com.eltatra.api.dates.LongDate;

import java.io.Serializable;
import java.util.ArrayList;

public class PagedResponse<T> implements Serializable {
  public ArrayList<T> results;
  public int count;
  public String next;
  public String previous;
  public LongDate last_modified;
}

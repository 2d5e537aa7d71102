/*
 * Holds a booking's add-ons with the stay and total prices (each as both Price and PriceObject),
 * the start and end dates, per-weekday and per-date unit counts, and the request info.
 */
package com.eltatra.api.responses;

import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.BookingRequestInfo;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.PriceObject;
import com.eltatra.api.models.ShortDateWithNumUnits;
import com.eltatra.api.models.WeekDaysWithNumUnits;

import java.util.List;

public class BookingAddOnsResponse {
  public List<BookingAddOn> booking_add_ons;
  public Price stay_price;
  public Price total_price;
  public PriceObject stay_price_obj;
  public PriceObject total_price_obj;
  public ShortDate start_date;
  public ShortDate end_date;
  public WeekDaysWithNumUnits[] weekdays;
  public ShortDateWithNumUnits[] dates;
  public BookingRequestInfo request;
}

/*
 * Names the seven weekdays with their API names and maps between them and Calendar. It parses API
 * names and finds the weekday of a ShortDate or of today. It also lists the days starting from the
 * locale's first day of the week.
 */
package com.eltatra.api.search;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ObjectWithIcon;

import java.util.Arrays;
import java.util.Calendar;

public enum Days implements ObjectWithIcon {

  /**
   * Sunday-first order is required, because fromShortDate, today and localizedValues turn Calendar
   * day numbers into values() indexes by subtracting one.
   */
  @SerializedName("sunday") SUNDAY(null, "sunday"),
  @SerializedName("monday") MONDAY(null, "monday"),
  @SerializedName("tuesday") TUESDAY(null, "tuesday"),
  @SerializedName("wednesday") WEDNESDAY(null, "wednesday"),
  @SerializedName("thursday") THURSDAY(null, "thursday"),
  @SerializedName("friday") FRIDAY(null, "friday"),
  @SerializedName("saturday") SATURDAY(null, "saturday");

  @NonNull private final String apiName;
  private final String icon;

  private Days(String icon, @NonNull String apiName) {
    this.icon = icon;
    this.apiName = apiName;
  }

  /**
   * Matching ignores case; an unknown name, including null, throws IllegalArgumentException.
   */
  public static Days fromApiName(String apiName) {
    for (int i = 0; i < Days.values().length; i++) {
      final Days day = Days.values()[i];
      if (day.apiName.equalsIgnoreCase(apiName)) {
        return day;
      }
    }
    throw new java.lang.IllegalArgumentException("Illegal Days enum :" + apiName);
  }

  /**
   * Uses the default time zone, so the weekday follows local time.
   */
  public static Days fromShortDate(ShortDate d) {
    final Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(d.getTime());
    int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
    return Days.values()[day];
  }

  @NonNull
  public static Days[] localizedValues() {
    final Days[] values = Days.values();
    // Example: with Monday first, firstDayOfWeek is 1 and SUNDAY's ordinal 0 is pushed to 7, so
    // the order becomes Monday through Saturday, then Sunday.
    final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek() - 1;
    Arrays.sort(
        values,
        (x, y) -> {
          int xOrdinal = x.ordinal();
          int yOrdinal = y.ordinal();
          if (xOrdinal < firstDayOfWeek) { // real 'first day of week'
            xOrdinal += 7;
          }
          if (yOrdinal < firstDayOfWeek) { // real 'first day of week'
            yOrdinal += 7;
          }
          return xOrdinal - yOrdinal;
        });
    return values;
  }

  public static Days today() {
    final Calendar cal = Calendar.getInstance();
    final int day = cal.get(Calendar.DAY_OF_WEEK);
    return values()[day - 1];
  }

  @NonNull
  public String apiName() {
    return apiName;
  }

  @Override
  public String getIcon() {
    return icon;
  }
}

/*
 * Contract shared by single times and time ranges: shift by hours or minutes, read hour, minute
 * and millis of day, test the ASAP flag, and order against any other implementation.
 */
package com.eltatra.api.dates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public interface SimpleTimeI extends Serializable, Comparable<SimpleTimeI> {
    SimpleTimeI addHours(double hours);
    SimpleTimeI addMinutes(int minutes);
    @Override
    int compareTo(@NonNull SimpleTimeI o);
    @Override
    boolean equals(@Nullable Object obj);
    int getHour();
    long getMillisOfDay();
    int getMinutes();
    @Override
    int hashCode();
    boolean isNow();
    @Override
    @NonNull
    String toString();
}

package com.eltatra.android.extensions

import com.google.common.base.Preconditions
import com.eltatra.api.dates.SimpleTime
import java.util.ArrayList

/**
 * Gets a list of times between 2 hours of the day at a specified interval
 * @param start - Hour at beginning of day
 * @param end - Hour at end of the day
 * @param interval - Time interval in minutes between the returned times
 */
fun getTimeList(start: Int, end: Int, interval: Int): List<SimpleTime> {
    Preconditions.checkArgument(start in 0..24)
    Preconditions.checkArgument(end in 0..24)
    Preconditions.checkArgument(interval in 1..60)

    // Example: 9, 17, 15 gives 8 * 4 = 32 times, 9:00 to 16:45, with the end hour excluded. An
    // interval that does not divide 60 rounds down per hour, so 45 gives one time per hour. An end
    // before start gives an empty list.
    val numItems = (end - start) * (60 / interval)
    val retval = ArrayList<SimpleTime>()
    val initialTime = SimpleTime(start, 0, 0)

    for (i in 0 until numItems) {
        val time = initialTime.addMinutes(interval * i)
        retval.add(time)
    }

    return retval
}

package util

import java.text.DateFormat
import java.util.Date

object ThemeUtils {
    /** The time of day of [date] in the locale's short form, as read out for "updated at". */
    @JvmStatic
    fun formatDate(date: Date): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)

    /** Whole hours and the minutes left over in [millis]. */
    fun splitHours(millis: Long): Pair<Long, Long> = Pair(millis / 3600000L, millis / 60000L % 60)

    /** Whole minutes and the seconds left over in [millis]. */
    fun splitMinutes(millis: Long): Pair<Long, Long> = Pair(millis / 60000L, millis / 1000L % 60)
}

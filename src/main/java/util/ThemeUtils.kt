package util

import java.text.DateFormat
import java.util.Date

object ThemeUtils {
    /** The time of day of [date] in the locale's short form, as read out for "updated at". */
    @JvmStatic
    fun formatDate(date: Date): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
}

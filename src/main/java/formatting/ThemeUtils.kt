package formatting

object ThemeUtils {
    /** A percent value as shown on store cards: 2.5 gives "2.5%". */
    fun formatPercent(percent: Double): String = percent.formatRangeMax()
}

package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Annotation name and value string match for each constant.
 */
@Parcelize
enum class TabEventType(val value: String) : Parcelable {
    @em.j_2(name = "open") OPEN("open"),
    @em.j_2(name = "tab_change") TAB_CHANGE("tab_change"),
}

/*
 * Parcelable tab events; Moshi JSON names equal the value strings.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TabEventType(val value: String) : Parcelable {
    @com.squareup.moshi.Json(name = "open") OPEN("open"),
    @com.squareup.moshi.Json(name = "tab_change") TAB_CHANGE("tab_change"),
    @com.squareup.moshi.Json(name = "close") CLOSE("close"),
}

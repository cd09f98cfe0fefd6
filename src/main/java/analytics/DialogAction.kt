/*
 * Parcelable dialog actions; Moshi JSON names match the value strings.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DialogAction(val value: String) : Parcelable {
    @com.squareup.moshi.Json(name = "show") SHOW("show"),
    @com.squareup.moshi.Json(name = "click") CLICK("click"),
    @com.squareup.moshi.Json(name = "close") CLOSE("close")
}

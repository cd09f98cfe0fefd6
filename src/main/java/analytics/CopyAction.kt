/*
 * Parcelable view/copy actions whose Moshi JSON names equal their values.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CopyAction(val value: String) : Parcelable {
    @com.squareup.moshi.Json(name = "view") VIEW("view"),
    @com.squareup.moshi.Json(name = "copy") COPY("copy"),
}

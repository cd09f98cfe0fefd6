/*
 * Parcelable click targets; each Moshi JSON name matches the value string, so JSON output and
 * value agree.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ClickTarget(val value: String) : Parcelable {
    @com.squareup.moshi.Json(name = "click_learn_more") CLICK_LEARN_MORE("click_learn_more"),
    @com.squareup.moshi.Json(name = "click_default") CLICK_DEFAULT("click_default"),
    @com.squareup.moshi.Json(name = "click_terms") CLICK_TERMS("click_terms"),
}

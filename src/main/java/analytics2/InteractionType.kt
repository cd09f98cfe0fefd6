/*
 * Enum of interaction kinds that Moshi writes as "click" or "swipe".
 */
package analytics2

import com.squareup.moshi.Json

enum class InteractionType {
    @Json(name = "click")
    CLICK,

    @Json(name = "swipe")
    SWIPE,
}

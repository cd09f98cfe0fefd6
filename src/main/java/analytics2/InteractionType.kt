package analytics2

import com.squareup.moshi.Json as JsonName

/**
 * JsonName values are the lower-case constant names, e.g. SWIPE as "swipe".
 */
enum class InteractionType {
    @JsonName(name = "click")
    CLICK,

    @JsonName(name = "swipe")
    SWIPE,
}

package analytics2

import com.squareup.moshi.Json as JsonName

/**
 * UPDATES_PAGE maps to "updates", without the "_page" suffix EXPLORE_PAGE has.
 */
enum class PageType {
    @JsonName(name = "updates")
    UPDATES_PAGE,

    @JsonName(name = "explore_page")
    EXPLORE_PAGE,
}

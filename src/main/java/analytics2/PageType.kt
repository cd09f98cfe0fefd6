/*
 * Enum of page types; in JSON UPDATES_PAGE becomes "updates".
 */
package analytics2

import com.squareup.moshi.Json

enum class PageType {
    @Json(name = "updates")
    UPDATES_PAGE,

    @Json(name = "explore_page")
    EXPLORE_PAGE,
}

/*
 * Navigation tabs with Moshi JSON names only; not Parcelable, no value property, so name() stays
 * uppercase.
 */
package analytics

enum class NavTab {
    @com.squareup.moshi.Json(name = "destinations") DESTINATIONS,
    @com.squareup.moshi.Json(name = "explore") EXPLORE,
    @com.squareup.moshi.Json(name = "droplist") DROPLIST,
    @com.squareup.moshi.Json(name = "store_directory") STORE_DIRECTORY,
    @com.squareup.moshi.Json(name = "profile") PROFILE
}

package analytics

/**
 * No value property and not Parcelable; only annotation names carry the strings.
 */
enum class NavTab {
    @em.j_2(name = "destinations") DESTINATIONS,
    @em.j_2(name = "explore") EXPLORE,
    @em.j_2(name = "droplist") DROPLIST,
    @em.j_2(name = "store_directory") STORE_DIRECTORY,
    @em.j_2(name = "profile") PROFILE
}

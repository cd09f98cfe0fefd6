package app.search.observers

/**
 * Model the search response type values.
 */
enum class SearchResultType(val type: String) {
    /**
     * type holds the string form of each search result kind.
     */
    STORE_BRAND("store_brand"),

    STORE("store"),

    PRODUCT("product"),

    URL("url");
}

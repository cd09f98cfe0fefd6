/*
 * Pairs each search result kind, including an unknown one, with a lowercase string.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class SearchResultType(val value: String) {
    PRODUCT("product"),
    STORE("store"),
    TAG("tag"),
    UNKNOWN("unknown"),
}

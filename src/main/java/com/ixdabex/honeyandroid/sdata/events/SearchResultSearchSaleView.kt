package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * Search result view event for when search results are seen
 *
 * @property category the category of the search result
 * @property contentText the content text of the search result
 * @property position the position of the search result
 * @property searchTerm the search term used
 * @property searchPageType the search page type
 * @property code the event code
 */
@JsonClass(generateAdapter = true)
class SearchResultSearchSaleView(
        val category: String? = null,
        val contentText: String? = null,
        val position: Int? = null,
        val searchTerm: String? = null,
        val searchPageType: String? = null,
        val code: String = "app010017"
) : SdataEvent() {
    /**
     * Only the six constructor properties are compared; nothing declared in SdataEvent takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultSearchSaleView) return false

        if (category != other.category) return false
        if (contentText != other.contentText) return false
        if (position != other.position) return false
        if (searchTerm != other.searchTerm) return false
        if (searchPageType != other.searchPageType) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Uses the same six properties as equals, so equal instances hash equally. A null property
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + (contentText?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        result = 31 * result + (searchPageType?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels use the JSON key names rather than the Kotlin property names.
        return "SearchResultSearchSaleView(category=$category, content_text=$contentText, position=$position, search_term=$searchTerm, search_page_type=$searchPageType, code=$code)"
    }
}

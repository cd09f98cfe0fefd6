/*
 * Models a search-result sale click event whose six constructor properties all have defaults, with
 * code defaulting to a fixed event code. The class gives it value equality over those properties.
 * equals, hashCode and toString read the same six properties and ignore anything declared in
 * SdataEvent, so a new property must be added to all three to keep them consistent.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * [SdataEvent] for a sale clicked in search results.
 *
 * @property position Position on the results page.
 * @property code Code of this event.
 */
@JsonClass(generateAdapter = true)
class SearchResultSearchSaleClick(
    val category: String? = null,
    val content_text: String? = null,
    val position: Int? = null,
    val search_term: String? = null,
    val search_page_type: String? = null,
    val code: String = "app010018"
) : SdataEvent() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Kotlin classes are final by default, so this check accepts only exact
    // SearchResultSearchSaleClick instances.
    if (other !is SearchResultSearchSaleClick) return false
    if (category != other.category) return false
    if (content_text != other.content_text) return false
    if (position != other.position) return false
    if (search_term != other.search_term) return false
    if (search_page_type != other.search_page_type) return false
    if (code != other.code) return false
    return true
  }

  override fun hashCode(): Int {
    var result = category?.hashCode() ?: 0
    result = 31 * result + (content_text?.hashCode() ?: 0)
    // An Int serves as its own hash, and null maps to 0. When every nullable property is null, the
    // result stays 0 through each step, so the final hash is just code.hashCode().
    result = 31 * result + (position ?: 0)
    result = 31 * result + (search_term?.hashCode() ?: 0)
    result = 31 * result + (search_page_type?.hashCode() ?: 0)
    result = 31 * result + code.hashCode()
    return result
  }

  override fun toString(): String {
    return "SearchResultSearchSaleClick(category=$category, content_text=$content_text, position=$position, " +
        "search_term=$search_term, search_page_type=$search_page_type, code=$code)"
  }
}

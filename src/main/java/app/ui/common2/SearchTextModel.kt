/*
 * Holds a text and the search string matched against it.
 */
package app.ui.common2

data class SearchTextModel(val text: String, val searchText: String)

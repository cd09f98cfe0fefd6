/*
 * Holds recentSearches as one optional String, absent unless set.
 */
package app.search

import com.apollographql.apollo.api.Input

data class RecentSearchesInput(
  val recentSearches: Input<String> = Input.absent(),
)

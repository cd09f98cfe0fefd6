package app.search

import com.apollographql.apollo.api.Input as GraphQlInput

/**
 * The field defaults to absent, so a default instance sends nothing.
 */
data class RecentSearchesInput(
  val recentSearches: GraphQlInput<String> = GraphQlInput.absent(),
)

/*
 * Carries two required IDs and an optional viewed flag.
 */
package app.search

import com.apollographql.apollo.api.Input

data class AllaTraUpdateCardInput(
  val cardId: String,
  val userId: String,
  val viewed: Input<Boolean>
)

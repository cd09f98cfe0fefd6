package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * viewed has no default, so every caller must supply it.
 */
data class AllaTraUpdateCardInput(
  val cardId: String,
  val userId: String,
  val viewed: g_2<Boolean>
)

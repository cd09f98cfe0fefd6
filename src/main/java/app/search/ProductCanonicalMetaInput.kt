package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * The default wraps false through fromNullable rather than absent().
 */
data class ProductCanonicalMetaInput(
  val shouldReturnFlagged: g_2<Boolean> = g_2.fromNullable(false)
)

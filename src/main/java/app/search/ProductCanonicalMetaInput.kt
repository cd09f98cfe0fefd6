package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * The default wraps false through g_2.c rather than using g_2.a().
 */
data class ProductCanonicalMetaInput(
  val shouldReturnFlagged: g_2<Boolean> = g_2.c(false)
)

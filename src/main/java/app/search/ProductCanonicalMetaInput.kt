package app.search

import com.apollographql.apollo.api.Input

/**
 * The default wraps false through fromNullable rather than absent().
 */
data class ProductCanonicalMetaInput(
  val shouldReturnFlagged: Input<Boolean> = Input.fromNullable(false)
)

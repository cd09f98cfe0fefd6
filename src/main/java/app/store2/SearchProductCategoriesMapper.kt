/*
 * Exposes SearchProductCategoriesFragment.Mapper.fromResponse as a function from ResponseReader to
 * SearchProductCategoriesFragment, with no added logic.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SearchProductCategoriesMapper : (ResponseReader) -> SearchProductCategoriesFragment {
  override fun invoke(reader: ResponseReader): SearchProductCategoriesFragment =
      SearchProductCategoriesFragment.Mapper.fromResponse(reader)
}

/*
 * A function wrapper that hands the response reader to SearchProductMetaFragment.Mapper and
 * returns the SearchProductMetaFragment it maps.
 */
package app.graphql3

import app.store2.SearchProductMetaFragment
import com.apollographql.apollo.api.internal.ResponseReader

object SearchCategoriesReader : Function1<ResponseReader, app.store2.SearchProductMetaFragment> {

  @Override
  override fun invoke(reader: ResponseReader): app.store2.SearchProductMetaFragment {
    return SearchProductMetaFragment.Mapper.map(reader)
  }
}

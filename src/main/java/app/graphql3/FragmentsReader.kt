/*
 * Wraps SearchProductMetaFragment.Mapper as a function value, handing it the whole reader to build
 * a SearchProductMetaFragment.
 */
package app.graphql3

import app.store2.SearchProductMetaFragment
import com.apollographql.apollo.api.internal.ResponseReader

object FragmentsReader : Function1<ResponseReader, app.store2.SearchProductMetaFragment> {

  @Override
  override fun invoke(reader: ResponseReader): app.store2.SearchProductMetaFragment {
    return SearchProductMetaFragment.Mapper.map(reader)
  }
}

/*
 * Wraps SearchProductMetaFragment.Mapper.map so it can be passed wherever a reader function is
 * expected.
 */
package app.graphql3

import app.store2.SearchProductMetaFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapper : (ResponseReader) -> SearchProductMetaFragment {
  override fun invoke(reader: ResponseReader): SearchProductMetaFragment = SearchProductMetaFragment.Mapper.map(reader)
}

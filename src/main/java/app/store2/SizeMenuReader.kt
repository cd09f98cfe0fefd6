/*
 * Builds one SizeMenu2 entry in two steps. It reads the required type name, then reads the
 * embedded fragment with CollectionsResponseMapper and wraps it in SizeMenuFragments; a null from
 * either read throws.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SizeMenuReader : (ResponseReader) -> SearchProductMetaFragment.SizeMenu2 {

  override operator fun invoke(reader: ResponseReader): SearchProductMetaFragment.SizeMenu2 {
      val f0 = reader.readString(SearchProductMetaFragment.SizeMenu2.FIELDS[0])!!
    val f1fragments = reader.readFragment(SearchProductMetaFragment.SizeMenu2.SizeMenuFragments.FIELDS[0], CollectionsResponseMapper)!!
    val f1f = SearchProductMetaFragment.SizeMenu2.SizeMenuFragments(f1fragments)
      return SearchProductMetaFragment.SizeMenu2(f0,f1f)
  }
}

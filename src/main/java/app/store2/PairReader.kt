/*
 * Builds a SearchProductSizesFragment.Child2 from two required strings, read with that class's
 * first two field descriptors; a null for either one throws NullPointerException.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object PairReader : (ResponseReader) -> SearchProductSizesFragment.Child2 {

  override operator fun invoke(reader: ResponseReader): SearchProductSizesFragment.Child2 {
      val f0 = reader.readString(SearchProductSizesFragment.Child2.FIELDS[0])!!
      val f1 = reader.readString(SearchProductSizesFragment.Child2.FIELDS[1])!!
      return SearchProductSizesFragment.Child2(f0,f1)
  }
}

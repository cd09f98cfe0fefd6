/*
 * Reads a SearchProductSizeOptionsFragment.Child1 by index from Child1.FIELDS. A missing children
 * list stays null, but each item that Child2FieldReader yields is forced with !!, so a null entry
 * throws NullPointerException.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SizeMenuMapper : (ResponseReader) -> SearchProductSizeOptionsFragment.Child1 {
  override fun invoke(reader: ResponseReader): SearchProductSizeOptionsFragment.Child1 {
    val FIELDS = SearchProductSizeOptionsFragment.Child1.FIELDS
    return SearchProductSizeOptionsFragment.Child1(
      __typename = reader.readString(FIELDS[0])!!,
      children = reader.readList(FIELDS[1], Child2FieldReader)?.map({ input -> input!! }),
      label = reader.readString(SearchProductSizeOptionsFragment.Child1.FIELDS[2])!!
    )
  }
}

/*
 * Reads one SearchProductSizesFragment.Child, taking __typename, children and label from indexes
 * 0, 1 and 2 of Child.FIELDS.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SearchProductSizesFragmentReader : (ResponseReader) -> SearchProductSizesFragment.Child {
  override fun invoke(reader: ResponseReader): SearchProductSizesFragment.Child {
    val FIELDS = SearchProductSizesFragment.Child.FIELDS
    // !! turns a missing __typename into a NullPointerException, and label below is handled the
    // same way.
    val name = reader.readString(FIELDS[0])!!

    // children are optional; when present every item must be non-null
    val children = reader.readList(FIELDS[1]) {
      // Each list item is read as an object through ProductCategoriesMapper.
      it.readObject(ProductCategoriesMapper)
    }?.map { it!! }

    val label = reader.readString(FIELDS[2])!!


    return SearchProductSizesFragment.Child(name,children,label)
  }
}

/*
 * Builds one ProductSearchQuery.ProductSearchItem from a response object by reading the four
 * entries of its fields array in order, with fields 1 to 3 each handed to its own nested reader.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object ComplexReader : Lambda<ProductSearchQuery.ProductSearchItem>(1),
    (ResponseReader) -> ProductSearchQuery.ProductSearchItem {
  override fun invoke(reader: ResponseReader): ProductSearchQuery.ProductSearchItem {
    // Only field 0, the type name string, is asserted non-null; the three nested objects stay null
    // when they are absent.
    return ProductSearchQuery.ProductSearchItem(
        reader.readString(ProductSearchQuery.ProductSearchItem.fields[0])!!,
        reader.readObject(ProductSearchQuery.ProductSearchItem.fields[1], RecentViewReader),
        reader.readObject(ProductSearchQuery.ProductSearchItem.fields[2], PriceFieldReader),
        reader.readObject(ProductSearchQuery.ProductSearchItem.fields[3], BadgeReader)
    )
  }
}

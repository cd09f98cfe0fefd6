package app.graphql3

import kotlin.jvm.internal.Lambda

object ComplexReader : Lambda<ProductSearchQuery.ProductSearchItem>(1),
    (o2.d_2) -> ProductSearchQuery.ProductSearchItem {
  override fun invoke(reader: o2.d_2): ProductSearchQuery.ProductSearchItem {
    // Only field 0 is required. Fields 1 to 3 may be null and each has its own reader, in declared
    // field order.
    return ProductSearchQuery.ProductSearchItem(
        reader.c(ProductSearchQuery.ProductSearchItem.fields[0])!!,
        reader.g(ProductSearchQuery.ProductSearchItem.fields[1], RecentViewReader),
        reader.g(ProductSearchQuery.ProductSearchItem.fields[2], PriceFieldReader),
        reader.g(ProductSearchQuery.ProductSearchItem.fields[3], BadgeReader)
    )
  }
}

package app.graphql3

import app.store2.ProductMinimalFragment
import kotlin.jvm.internal.Lambda

object StoreCouponReader : Lambda<ProductMinimalFragment>(1), (o2.d_2) -> ProductMinimalFragment {
  override fun invoke(reader: o2.d_2): ProductMinimalFragment {
    // Delegates entirely to the fragment's parser, so no fields are read here.
    return ProductMinimalFragment.ProductMinimalFragmentParser.parse(reader)
  }
}

package app.graphql3

import app.store2.ProductDisplayFragment
import kotlin.jvm.internal.Lambda

/**
 * Delegates to the fragment's mapper, so all field handling for it lives there.
 */
object NestedReader : Lambda<ProductDisplayFragment>(1), (o2.d_2) -> ProductDisplayFragment {
  override fun invoke(reader: o2.d_2): ProductDisplayFragment {
    return ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
  }
}

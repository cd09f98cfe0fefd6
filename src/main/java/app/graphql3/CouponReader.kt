package app.graphql3

import app.store2.StoreDealFragment
import kotlin.jvm.internal.Lambda

object CouponReader : Lambda<StoreDealFragment>(1), (o2.d_2) -> StoreDealFragment {
  override fun invoke(reader: o2.d_2): StoreDealFragment {
    // Delegates to StoreDealFragment's parser, so field changes belong there.
    return StoreDealFragment.Parser.parse(reader)
  }
}

/*
 * Wraps ProductMinimalFragment.ProductMinimalFragmentParser as a one-argument function over a
 * ResponseReader and returns its result unchanged.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.ProductMinimalFragment
import kotlin.jvm.internal.Lambda

object StoreCouponReader : Lambda<ProductMinimalFragment>(1), (ResponseReader) -> ProductMinimalFragment {
  override fun invoke(reader: ResponseReader): ProductMinimalFragment {
    return ProductMinimalFragment.ProductMinimalFragmentParser(reader)
  }
}

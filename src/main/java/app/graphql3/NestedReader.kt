/*
 * Wraps ProductDisplayFragment.ProductDisplayFragmentMapper.map as a one-argument function over a
 * ResponseReader and returns the mapper's result unchanged.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.ProductDisplayFragment
import kotlin.jvm.internal.Lambda

object NestedReader : Lambda<ProductDisplayFragment>(1), (ResponseReader) -> ProductDisplayFragment {
  override fun invoke(reader: ResponseReader): ProductDisplayFragment {
    return ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
  }
}

/*
 * Adapts ProductDisplayFragmentMapper to a plain function, so a response reader can be passed in
 * and a ProductDisplayFragment comes back.
 */
package app.graphql3

import app.store2.ProductDisplayFragment
import com.apollographql.apollo.api.internal.ResponseReader

object DeliveryReader : Function1<ResponseReader, ProductDisplayFragment> {

  @Override
  override fun invoke(reader: ResponseReader): ProductDisplayFragment {
    return ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
  }
}

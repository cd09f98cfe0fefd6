/*
 * Adapts ProductDisplayFragment's nested mapper to a Function1, so it can be passed wherever a
 * reader expects a function value.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.ProductDisplayFragment

object ProductDisplayFragmentMapper : Function1<ResponseReader, ProductDisplayFragment> {
  override fun invoke(reader: ResponseReader): ProductDisplayFragment =
      ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
}

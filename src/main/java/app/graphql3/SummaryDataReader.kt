/*
 * Function adapter that produces a ProductDisplayFragment by passing the whole reader to
 * ProductDisplayFragment.ProductDisplayFragmentMapper.
 */
package app.graphql3

import app.store2.ProductDisplayFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object SummaryDataReader : Lambda<ProductDisplayFragment>(1),
    Function1<ResponseReader, ProductDisplayFragment> {

  override fun invoke(reader: ResponseReader): ProductDisplayFragment = ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
}

package app.graphql3

import app.store2.ProductDisplayFragment
import app.support.Lambda
import en.Function1
import o2.ResponseReader

object SummaryDataReader : Lambda<ResponseReader, ProductDisplayFragment>(1),
    Function1<ResponseReader, ProductDisplayFragment> {

  /**
   * Wraps the fragment Mapper so it can be passed as a function.
   */
  override fun invoke(reader: ResponseReader): ProductDisplayFragment = ProductDisplayFragment.Mapper.map(reader)
}

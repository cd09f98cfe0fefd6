/*
 * List-element adapter for ComparisonProduct that reads each list element as an object and parses
 * it with ListingDataReader.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object ListingResponseReader : Lambda<ComparisonProductsQuery.ComparisonProduct>(1),
    Function1<ResponseReader.ListItemReader, ComparisonProductsQuery.ComparisonProduct> {

  override fun invoke(reader: ResponseReader.ListItemReader): ComparisonProductsQuery.ComparisonProduct {
    return reader.readObject(ListingDataReader)
  }
}

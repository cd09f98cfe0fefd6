package app.graphql3

import app.support.Lambda
import en.Function1
import o2.ResponseReader

object ListingResponseReader : Lambda<ResponseReader.ListItemReader, ComparisonProductsQuery.ComparisonProduct>(1),
    Function1<ResponseReader.ListItemReader, ComparisonProductsQuery.ComparisonProduct> {

  override fun invoke(reader: ResponseReader.ListItemReader): ComparisonProductsQuery.ComparisonProduct {
    // Reads one list element as an object, using ListingDataReader for its fields.
    return reader.readObject(ListingDataReader)
  }
}

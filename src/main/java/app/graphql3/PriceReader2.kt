/*
 * Builds a PriceData from a response by reading its first field as a string and its second as a
 * double.
 */
package app.graphql3

import app.graphql3.CountAndPrice.PriceData
import com.apollographql.apollo.api.internal.ResponseReader

object PriceReader2 : (ResponseReader) -> PriceData {
  override fun invoke(reader: ResponseReader): PriceData {
    return PriceData(
        reader.readString(PriceData.fields[0]) as kotlin.String,
        reader.readDouble(PriceData.fields[1]) as kotlin.Double
    )
  }
}

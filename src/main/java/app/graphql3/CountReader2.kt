/*
 * Builds a CountData from a response by reading its first field as a string and its second as an
 * int.
 */
package app.graphql3

import app.graphql3.CountAndPrice.CountData
import com.apollographql.apollo.api.internal.ResponseReader

object CountReader2 : (ResponseReader) -> CountData {
  override fun invoke(reader: ResponseReader): CountData {
    return CountData(
        reader.readString(CountData.fields[0]) as kotlin.String,
        reader.readInt(CountData.fields[1]) as kotlin.Int
    )
  }
}

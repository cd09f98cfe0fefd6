/*
 * Reads one item of a response list as a String, for list fields.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListItemReader : (ResponseReader.ListItemReader) -> String {
  override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}

/*
 * Reads each list element as a string, possibly null, and returns it typed as Any?.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object ObjectReader : Lambda<Any?>(1), (ResponseReader.ListItemReader) -> Any? {
  override fun invoke(reader: ResponseReader.ListItemReader): Any? = reader.readString()
}

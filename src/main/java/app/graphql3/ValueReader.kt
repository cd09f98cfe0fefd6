package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object ValueReader : Lambda<Any?>(1), (ResponseReader.ListItemReader) -> Any? {
  /**
   * Returns whatever reader.readString() yields, unconverted and possibly null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Any? = reader.readString()
}

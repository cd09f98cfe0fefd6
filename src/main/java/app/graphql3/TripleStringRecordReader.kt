/*
 * Reads one list item as an object through TripleStringReader and casts the result to a nullable
 * TripleString.
 */
package app.graphql3

import app.graphql3.TripleStrings.TripleString
import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringRecordReader : Function1<ResponseReader.ListItemReader, TripleString?> {

  @Override
  override fun invoke(reader: ResponseReader.ListItemReader): TripleString? = reader.readObject(TripleStringReader) as TripleString?
}

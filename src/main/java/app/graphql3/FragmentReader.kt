/*
 * Reads one list item as an object through FragmentMapper3 and returns it as a nullable
 * DroplistByUserIdItem.
 */
package app.graphql3

import app.graphql3.DroplistByUserIdQuery.DroplistByUserIdItem
import com.apollographql.apollo.api.internal.ResponseReader

object FragmentReader : Function1<ResponseReader.ListItemReader, DroplistByUserIdItem?> {

  @Override
  override operator fun invoke(reader: ResponseReader.ListItemReader): DroplistByUserIdItem? = reader.readObject(FragmentMapper3) as DroplistByUserIdItem?
}

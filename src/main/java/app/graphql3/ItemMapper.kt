/*
 * Builds a StoreSource.Tag from its required __typename and a StoreTagFragment read by
 * ItemsMapper, and throws a NullPointerException if either is null.
 */
package app.graphql3

import app.graphql3.StoreSource.Tag
import app.store2.StoreTagFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : (ResponseReader) -> StoreSource.Tag {
  override fun invoke(reader: ResponseReader): StoreSource.Tag = Tag(reader.readString(Tag.FIELDS[0])!!,
      Tag.Fragments(reader.readFragment<StoreTagFragment>(Tag.Fragments.FIELDS[0], ItemsMapper)!!))
  }

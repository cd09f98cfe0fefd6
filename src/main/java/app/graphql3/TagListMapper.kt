/*
 * Builds CategoryStoresQuery.Aggregations from a required __typename, an optional string list read
 * with ObjectReader, and an optional Categories object read by ViewerReader. Any null item in the
 * string list throws.
 */
package app.graphql3

import app.graphql3.CategoryStoresQuery.Aggregations
import app.graphql3.CategoryStoresQuery.Categories
import com.apollographql.apollo.api.internal.ResponseReader

object TagListMapper : (ResponseReader) -> Aggregations {
  override fun invoke(reader: ResponseReader): Aggregations = Aggregations(reader.readString(Aggregations.FIELDS[0])!!,
      reader.readList<String>(Aggregations.FIELDS[1], ObjectReader)?.map { it!! },
      reader.readObject<Categories>(Aggregations.FIELDS[2], ViewerReader))
}

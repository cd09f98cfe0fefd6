/*
 * Builds a StoreFrontQuery.StoreFront from a required __typename, an optional Meta read by
 * StoreFrontMetaMapper, and an optional product list read by StoreFrontProductMapper. Any null
 * item in that list throws a NullPointerException.
 */
package app.graphql3

import app.graphql3.StoreFrontQuery.Meta
import app.graphql3.StoreFrontQuery.Product2
import app.graphql3.StoreFrontQuery.StoreFront
import com.apollographql.apollo.api.internal.ResponseReader

object StoreListMapper : (ResponseReader) -> StoreFrontQuery.StoreFront {
  override fun invoke(reader: ResponseReader): StoreFrontQuery.StoreFront = StoreFront(reader.readString(StoreFrontQuery.StoreFront.FIELDS[0])!!,
      reader.readObject<Meta>(StoreFrontQuery.StoreFront.FIELDS[1], StoreFrontMetaMapper),
      reader.readList<Product2>(StoreFrontQuery.StoreFront.FIELDS[2], StoreFrontProductMapper)?.map { it!! })
}

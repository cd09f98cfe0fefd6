/*
 * Builds a StoreSource.Banner from a GraphQL response reader, reading its five FIELDS by index.
 * The first field is required and throws a NullPointerException when null, null items in either
 * list also throw, and the remaining values may be null.
 */
package app.graphql3

import app.graphql3.StoreSource.Banner
import com.apollographql.apollo.api.internal.ResponseReader

object ClusterMapper : (ResponseReader) -> StoreSource.Banner {
  override fun invoke(reader: ResponseReader): StoreSource.Banner = Banner(reader.readString(StoreSource.Banner.FIELDS[0])!!,
      reader.readList<String>(StoreSource.Banner.FIELDS[1], ScalarReader)?.map { it!! },
      reader.readList<StoreSource.BannerItem>(StoreSource.Banner.FIELDS[2],
      ProductSearchFieldReader)?.map { it!! },
      reader.readObject<StoreSource.SuggestedCategories2>(StoreSource.Banner.FIELDS[3], SuggestedCategoriesMapper),
      reader.readString(StoreSource.Banner.FIELDS[4]))
}

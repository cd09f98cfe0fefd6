/*
 * Reads each list element as an object through InsightsReader, and its result stays nullable for
 * the caller to handle.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object InsightsFieldReader : Lambda<StoreQuery.StoreInsights?>(1),
    (ResponseReader.ListItemReader) -> StoreQuery.StoreInsights? {
  override fun invoke(reader: ResponseReader.ListItemReader): StoreQuery.StoreInsights? = reader.readObject(InsightsReader)
}

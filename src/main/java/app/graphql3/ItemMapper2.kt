/*
 * Reads each list item as an object with ResponseWrapperReader, giving one RelatedStore per item.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemMapper2 : (ResponseReader.ListItemReader) -> SearchResultsQuery.RelatedStore {
	override fun invoke(reader: ResponseReader.ListItemReader): SearchResultsQuery.RelatedStore {
		return reader.readObject(ResponseWrapperReader)
	}
}

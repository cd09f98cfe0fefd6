/*
 * Reads each list item as a ProductListings2.Link object by handing it to ActivationObjectReader.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ResultMapper : (ResponseReader.ListItemReader) -> ProductListings2.Link {
	override fun invoke(reader: ResponseReader.ListItemReader): ProductListings2.Link {
		return reader.readObject(ActivationObjectReader)
	}
}

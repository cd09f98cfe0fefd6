/*
 * Reads each list item as a StoreSource.Badge object by handing it to WrapperMapper.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListWrapperMapper : (ResponseReader.ListItemReader) -> StoreSource.Badge {
	override fun invoke(reader: ResponseReader.ListItemReader): StoreSource.Badge {
		return reader.readObject(WrapperMapper)
	}
}

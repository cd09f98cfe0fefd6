/*
 * Maps one list item to a String by delegating to the item reader's readString call.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object DefaultStringMapper : (ResponseReader.ListItemReader) -> String {
    override fun invoke(listReader: ResponseReader.ListItemReader): String {
        return listReader.readString()
    }
}

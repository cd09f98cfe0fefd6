/*
 * Builds a category collection from a response reader by reading its eight response fields in
 * order.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object ProductMinimalMapper : Function1<ResponseReader, CategoryCollectionResponse.CategoryCollection> {
    override fun invoke(reader: ResponseReader): CategoryCollectionResponse.CategoryCollection {
        // Values are read by position in RESPONSE_FIELDS. The three strings at indexes 0 to 2 go
        // through !! and throw if null. The boolean, string, double and two ints at indexes 3 to 7
        // are passed on unchecked.
        val responseFields = CategoryCollectionResponse.CategoryCollection.RESPONSE_FIELDS
        return CategoryCollectionResponse.CategoryCollection(
            reader.readString(responseFields[0])!!,
            reader.readString(responseFields[1])!!,
            reader.readString(responseFields[2])!!,
            reader.readBoolean(responseFields[3]),
            reader.readString(responseFields[4]),
            reader.readDouble(responseFields[5]),
            reader.readInt(responseFields[6]),
            reader.readInt(responseFields[7])
        )
    }
}

/*
 * Builds a TripleString from three string fields, where the first two must be non-null or their
 * casts fail, while the third may be null.
 */
package app.graphql3

import app.graphql3.TripleStrings.TripleString
import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringReader : (ResponseReader) -> TripleString {
    override fun invoke(reader: ResponseReader): TripleString {
        return TripleString(
            reader.readString(TripleString.fields[0]) as kotlin.String,
            reader.readString(TripleString.fields[1]) as kotlin.String,
            reader.readString(TripleString.fields[2]) as kotlin.String?
        )
    }
}

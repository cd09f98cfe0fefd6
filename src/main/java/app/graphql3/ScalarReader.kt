/*
 * Reads each list element with readAny and returns it untyped, with null returned as is.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ScalarReader : Lambda<Any?>(1), (ResponseReader.ListItemReader) -> Any? {
    override fun invoke(reader: ResponseReader.ListItemReader): Any? {
        return reader.readAny()
    }
}

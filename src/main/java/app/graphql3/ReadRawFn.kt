/*
 * A singleton one-argument function that returns the list item's value from readValue() as Any?,
 * with no mapping.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadRawFn : Lambda<Any?>(1), Function1<ResponseReader.ObjectReader, Any?> {
    override fun invoke(reader: ResponseReader.ObjectReader): Any? {
        return reader.readValue()
    }
}

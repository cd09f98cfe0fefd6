package app.graphql3

import kotlin.jvm.internal.Lambda
import o2.Reader

/**
 * Returns the raw field value with no mapping, so callers must check its type.
 */
object ReadRawFn : Lambda<Any?>(1), Function1<Reader.ObjectReader, Any?> {
    override fun invoke(reader: Reader.ObjectReader): Any? {
        return reader.readValue()
    }
}

/*
 * A singleton one-argument function that reads a nullable LinkedItem from a list item using
 * ItemMapper3.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadLinkedItemFn : Lambda<LinkedItem?>(1), Function1<ResponseReader.ObjectReader, LinkedItem?> {
    override fun invoke(reader: ResponseReader.ObjectReader): LinkedItem? {
        return reader.readObject(ItemMapper3)
    }
}

/*
 * A singleton one-argument function that reads a nullable CategoryCollection from a list item
 * using ProductMinimalMapper.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadSelectionFn : Lambda<CategoryCollection?>(1), Function1<ResponseReader.ObjectReader, CategoryCollection?> {
    override fun invoke(reader: ResponseReader.ObjectReader): CategoryCollection? {
        return reader.readObject(ProductMinimalMapper)
    }
}

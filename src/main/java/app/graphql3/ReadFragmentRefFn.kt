/*
 * A singleton one-argument function that reads an AdditionalBenefit from a list item using
 * StoreSearchFieldMapper and returns it as nullable.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadFragmentRefFn : Lambda<AdditionalBenefit?>(1), Function1<ResponseReader.ObjectReader, AdditionalBenefit?> {
    override fun invoke(reader: ResponseReader.ObjectReader): AdditionalBenefit? {
        return reader.readObject(StoreSearchFieldMapper)
    }
}

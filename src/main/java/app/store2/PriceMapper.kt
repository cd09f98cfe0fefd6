/*
 * Maps a response object into ProductDisplayFragment.CurrentMin by reading __typename and a Double
 * price from RESPONSE_FIELDS; a null in either throws NullPointerException.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

public object PriceMapper : Lambda<ProductDisplayFragment.CurrentMin>(1), Function1<ResponseReader, ProductDisplayFragment.CurrentMin> {
    override operator fun invoke(reader: ResponseReader): ProductDisplayFragment.CurrentMin {
        return ProductDisplayFragment.CurrentMin(
            __typename = reader.readString(ProductDisplayFragment.CurrentMin.RESPONSE_FIELDS[0])!!,
            price = reader.readDouble(ProductDisplayFragment.CurrentMin.RESPONSE_FIELDS[1])!!
        )
    }
}

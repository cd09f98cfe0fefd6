/*
 * Builds DorbeToFragment.AsDorbeToPriceHistory from a reader. It reads the type name, then a
 * PriveTraType converted from its raw string, then a nested object read by ProductPriceMapper.
 */
package app.store2

import app.search.PriveTraType
import com.apollographql.apollo.api.internal.ResponseReader

object SearchProductEntityMapper : Function1<ResponseReader, DorbeToFragment.AsDorbeToPriceHistory> {
    override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToPriceHistory {
        val fields =
            DorbeToFragment.AsDorbeToPriceHistory.fields
        val __typename = reader.readString(fields[0])!!
        val source = PriveTraType.fromRawValue(reader.readString(fields[1])!!)
        // The price history object is required. A null result throws at !!, before the fragment is
        // constructed.
        val priceHistoryData =
            reader.readObject(
                fields[2], ProductPriceMapper
            )!!
        return DorbeToFragment.AsDorbeToPriceHistory(
            __typename = __typename, type = source, data = priceHistoryData
        )
    }
}

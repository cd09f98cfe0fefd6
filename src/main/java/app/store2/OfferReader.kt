/*
 * Builds an AsDorbeToCouponSuccess from three fields read in order: __typename, a required string
 * turned into a PriveTraType, and a nested object parsed by ValueParser.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.search.PriveTraType

object OfferReader : Function1<ResponseReader, DorbeToFragment.AsDorbeToCouponSuccess> {
     override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToCouponSuccess {
        val __typename = reader.readString(DorbeToFragment.AsDorbeToCouponSuccess.fields[0])!!
        val value = reader.readString( DorbeToFragment.AsDorbeToCouponSuccess.fields[1])!!
        val typeValue = PriveTraType.fromRawValue(value)
        // The data read is asserted non-null and cast to Data2, so any other result throws.
        val data = reader.readObject(DorbeToFragment.AsDorbeToCouponSuccess.fields[2],
            ValueParser)!! as DorbeToFragment.Data2
        return DorbeToFragment.AsDorbeToCouponSuccess(__typename, typeValue, data)
        }
}

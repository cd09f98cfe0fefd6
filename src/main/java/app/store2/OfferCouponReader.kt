/*
 * Builds an AsDorbeToDroplistedUserCount1 from its three fields, read in index order: __typename,
 * a string turned into a PriveTraType, and a nested object parsed by SearchStoreDiscountMapper.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.search.PriveTraType

object OfferCouponReader : Function1<ResponseReader, DorbeToFragment.AsDorbeToDroplistedUserCount1> {
     override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToDroplistedUserCount1 {
        val __typename = reader.readString(DorbeToFragment.AsDorbeToDroplistedUserCount1.fields[0])!!
        val value = reader.readString( DorbeToFragment.AsDorbeToDroplistedUserCount1.fields[1])!!
        val typeValue = PriveTraType.fromRawValue(value)
        // The nested object must be present and must be a Data4, or the !! or the cast throws.
        val data = reader.readObject(DorbeToFragment.AsDorbeToDroplistedUserCount1.fields[2],
            SearchStoreDiscountMapper)!! as DorbeToFragment.Data4
        return DorbeToFragment.AsDorbeToDroplistedUserCount1(__typename, typeValue, data)
        }
}

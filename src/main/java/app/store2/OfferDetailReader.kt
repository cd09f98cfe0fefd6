/*
 * Builds an AsDorbeToDroplistedUserCount from three fields read in index order: __typename, a
 * required string turned into a PriveTraType, and a nested object parsed by
 * SearchDiscountInfoMapper.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.search.PriveTraType

object OfferDetailReader : Function1<ResponseReader, DorbeToFragment.AsDorbeToDroplistedUserCount> {
     override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToDroplistedUserCount {
        val __typename = reader.readString(DorbeToFragment.AsDorbeToDroplistedUserCount.fields[0])!!
        val value = reader.readString( DorbeToFragment.AsDorbeToDroplistedUserCount.fields[1])!!
        val typeValue = PriveTraType.fromRawValue(value)
        // The nested object uses SearchDiscountInfoMapper, not SearchStoreDiscountMapper, and must
        // be a non-null Data3 or the read throws.
        val data = reader.readObject(DorbeToFragment.AsDorbeToDroplistedUserCount.fields[2],
            SearchDiscountInfoMapper)!! as DorbeToFragment.Data3
        return DorbeToFragment.AsDorbeToDroplistedUserCount(__typename, typeValue, data)
        }
}

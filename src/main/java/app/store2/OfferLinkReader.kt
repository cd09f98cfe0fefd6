/*
 * Builds an AsDorbeToFirstPriceDrop from three fields read in order: __typename, a required string
 * turned into a PriveTraType, and a nested object parsed by UserFragmentMapper.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.search.PriveTraType

object OfferLinkReader : Function1<ResponseReader, DorbeToFragment.AsDorbeToFirstPriceDrop> {
     override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToFirstPriceDrop {
        val __typename = reader.readString(DorbeToFragment.AsDorbeToFirstPriceDrop.fields[0])!!
        val value = reader.readString( DorbeToFragment.AsDorbeToFirstPriceDrop.fields[1])!!
        val typeValue = PriveTraType.fromRawValue(value)
        // A missing nested object fails the !!, and a result that is not a Data5 fails the cast.
        val data = reader.readObject(DorbeToFragment.AsDorbeToFirstPriceDrop.fields[2],
            UserFragmentMapper)!! as DorbeToFragment.Data5
        return DorbeToFragment.AsDorbeToFirstPriceDrop(__typename, typeValue, data)
        }
}

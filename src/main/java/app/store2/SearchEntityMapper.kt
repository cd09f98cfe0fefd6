/*
 * Builds DorbeToFragment.AsDorbeToFreeShipping from a reader. It reads the type name, then a
 * PriveTraType converted from its raw string, then a nested object read by
 * StoreMinimalFragmentReader2.
 */
package app.store2

import app.search.PriveTraType
import com.apollographql.apollo.api.internal.ResponseReader

object SearchEntityMapper : Function1<ResponseReader, DorbeToFragment.AsDorbeToFreeShipping> {
    override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToFreeShipping {
        val fields =
            DorbeToFragment.AsDorbeToFreeShipping.fields
        val __typename = reader.readString(fields[0])!!
        val source = PriveTraType.fromRawValue(reader.readString(fields[1])!!)
        // The nested object is required. A null result throws at !!, so no fragment is returned
        // without it.
        val priceThresholdData =
            reader.readObject(fields[2], StoreMinimalFragmentReader2)!!

        return DorbeToFragment.AsDorbeToFreeShipping(
            __typename = __typename,
            type = source,
            data = priceThresholdData
        )

    }
}

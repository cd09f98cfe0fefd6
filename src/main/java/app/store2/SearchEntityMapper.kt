package app.store2

import app.search.PriveTraType
import com.apollographql.apollo.api.internal.ResponseReader

object SearchEntityMapper : Function1<ResponseReader, DorbeToFragment.AsDorbeToFreeShipping> {
    override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToFreeShipping {
        val fields =
            DorbeToFragment.AsDorbeToFreeShipping.fields
        val __typename = reader.c(fields[0])!!
        // The raw source must be present. The null check throws before fromRawValue runs.
        val source = PriveTraType.fromRawValue(reader.c(fields[1])!!)
        // A missing threshold object throws here, so every built value carries non-null threshold
        // data.
        val priceThresholdData =
            reader.g(fields[2], PriceThresholdDataMapper)!!

        return DorbeToFragment.AsDorbeToFreeShipping(
            __typename = __typename,
            source = source,
            priceThresholdData = priceThresholdData
        )

    }
}

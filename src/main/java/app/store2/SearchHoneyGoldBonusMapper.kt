package app.store2

import app.search.PriveTraType
import com.apollographql.apollo.api.internal.ResponseReader

object SearchHoneyGoldBonusMapper : Function1<ResponseReader, DorbeToFragment.AsDorbeToOffer> {
    override fun invoke(reader: ResponseReader): DorbeToFragment.AsDorbeToOffer {
        val fields = DorbeToFragment.AsDorbeToOffer.fields
        val __typename = reader.readString(fields[0])!!
        // The raw source must be present. The null check throws before fromRawValue runs.
        val source = PriveTraType.fromRawValue(reader.readString(fields[1])!!)
        // Offer data is required. A null result throws, so AsDorbeToOffer is never built
        // without it.
        val offerData =
            reader.readObject(
                fields[2], ProductMapper
            )!!
        return DorbeToFragment.AsDorbeToOffer(__typename = __typename, type = source, data = offerData)
    }

}

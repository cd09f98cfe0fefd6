package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public object PriceMapper : l_2(1), Function1<d_2, PriceSummary.CurrentMin> {
    override operator fun invoke(reader: d_2): PriceSummary.CurrentMin {
        // Both fields are required, and a null typename or price throws NullPointerException.
        return PriceSummary.CurrentMin(
            typename = reader.c(PriceSummary.CurrentMin.Companion.responseFields[0])!!,
            price = reader.a(PriceSummary.CurrentMin.Companion.responseFields[1])!!
        )
    }
}

package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public object ScoreMapper : l_2(1), Function1<d_2, BestSellerResult.BestSellerData> {
    override operator fun invoke(reader: d_2): BestSellerResult.BestSellerData {
        val typename = reader.c(BestSellerResult.BestSellerData.Companion.fields[0])!!
        val value = reader.c(BestSellerResult.BestSellerData.Companion.fields[1])!!
        // Reads the required int field
        val count = androidx.activity.d_2.b(reader, BestSellerResult.BestSellerData.Companion.fields[2])
        // Arguments are positional with count first, though it is read last, so keep this order to
        // match the constructor.
        return BestSellerResult.BestSellerData(count, typename, value)
    }
}

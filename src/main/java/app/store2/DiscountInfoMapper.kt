package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

object SearchDiscountInfoMapper : l_2(1), Function1<d_2, DorbeToFragment.DroplistedUserCountData> {
  override fun invoke(reader: d_2): DorbeToFragment.DroplistedUserCountData {
    val fields = DorbeToFragment.DroplistedUserCountData.FIELDS
    // Indices follow FIELDS order; the !! makes a missing __typename throw instead of building a
    // partial object.
    return DorbeToFragment.DroplistedUserCountData(
        __typename = reader.c(fields[0])!!,
        // reads a required int field
        numUsers = androidx.activity.d_2.b(reader, fields[1])
    )
  }
}

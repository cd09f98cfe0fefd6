package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

object SearchStoreDiscountMapper : l_2(1), Function1<d_2, DorbeToFragment.DroplistedUserCountData1> {
  override fun invoke(reader: d_2): DorbeToFragment.DroplistedUserCountData1 {
    val fields = DorbeToFragment.DroplistedUserCountData1.FIELDS
    // Same shape as DroplistedUserCountData: FIELDS index 0 then 1; a null __typename throws.
    return DorbeToFragment.DroplistedUserCountData1(
        __typename = reader.c(fields[0])!!,
        // reads a required int field
        numUsers = androidx.activity.d_2.b(reader, fields[1])
    )
  }
}

package app.store2

import en.Function1
import app.support.l_2
import o2.d_2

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

package app.graphql3

import kotlin.jvm.internal.Lambda

object CouponListReader : Lambda<CouponsQuery.CouponCollection>(1),
    (o2.d_2) -> CouponsQuery.CouponCollection {
  override fun invoke(reader: o2.d_2): CouponsQuery.CouponCollection {
    // Field 0 is read first although it is the last constructor argument. The list and every
    // element in it must be non-null.
    val typename = reader.c(CouponsQuery.CouponCollection.fields[0])!!
    return CouponsQuery.CouponCollection(
        reader.e(CouponsQuery.CouponCollection.fields[1], UserWrapperReader)!!.map { it!! },
        typename
    )
  }
}

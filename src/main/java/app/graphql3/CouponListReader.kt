package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object CouponListReader : Lambda<CouponsQuery.CouponCollection>(1),
    (ResponseReader) -> CouponsQuery.CouponCollection {
  override fun invoke(reader: ResponseReader): CouponsQuery.CouponCollection {
    // Field 0 is read first although it is the last constructor argument. The list and every
    // element in it must be non-null.
    val typename = reader.readString(CouponsQuery.CouponCollection.fields[0])!!
    return CouponsQuery.CouponCollection(
        reader.readList(CouponsQuery.CouponCollection.fields[1], UserWrapperReader)!!.map { it!! },
        typename
    )
  }
}

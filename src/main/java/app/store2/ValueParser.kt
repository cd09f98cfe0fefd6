package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object ValueParser : Function1<ResponseReader, DorbeToFragment.CouponSuccessData> {
  override fun invoke(reader: ResponseReader): DorbeToFragment.CouponSuccessData { val fields =
      DorbeToFragment.CouponSuccessData.fields
    var parsed: DorbeToFragment.CouponSuccessData? = null
    // Both fields are required. A missing __typename or a missing double throws
    // NullPointerException at `!!`.
    parsed = DorbeToFragment.CouponSuccessData(
            reader.readString(fields[0])!!,
        reader.readDouble(fields[1])!!
    )
    return parsed!!
  }
}

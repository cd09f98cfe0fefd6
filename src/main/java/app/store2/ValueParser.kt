package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds DorbeToFragment.Data2 from a required string and a required double read by position. A
 * null in either field throws at its !!.
 */
internal object ValueParser : Function1<ResponseReader, DorbeToFragment.Data2> {
  override fun invoke(reader: ResponseReader): DorbeToFragment.Data2 { val fields =
      DorbeToFragment.Data2.fields
    var parsed: DorbeToFragment.Data2? = null
    parsed = DorbeToFragment.Data2(
            reader.readString(fields[0])!!,
        reader.readDouble(fields[1])!!
    )
    return parsed!!
  }
}

/*
 * Builds a DorbeToFragment.Data4 from a ResponseReader. Index 0 of Data4.fields gives the required
 * __typename and index 1 the required numUsers int.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object SearchStoreDiscountMapper : Lambda<DorbeToFragment.Data4>(1), Function1<ResponseReader, DorbeToFragment.Data4> {
  override fun invoke(reader: ResponseReader): DorbeToFragment.Data4 {
    val fields = DorbeToFragment.Data4.fields
    // The !! on each read throws NullPointerException if the response holds null there.
    return DorbeToFragment.Data4(
        __typename = reader.readString(fields[0])!!,
        // reads a required int field
        numUsers = reader.readInt(fields[1])!!
    )
  }
}

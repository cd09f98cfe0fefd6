/*
 * Builds a DorbeToFragment.Data3 from a ResponseReader by reading __typename and numUsers by index
 * from Data3.fields.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object SearchDiscountInfoMapper : Lambda<DorbeToFragment.Data3>(1), Function1<ResponseReader, DorbeToFragment.Data3> {
  override fun invoke(reader: ResponseReader): DorbeToFragment.Data3 {
    val fields = DorbeToFragment.Data3.fields
    // Each !! throws NullPointerException when the response holds null, and index 0 must be the
    // typename and index 1 the count.
    return DorbeToFragment.Data3(
        __typename = reader.readString(fields[0])!!,
        // reads a required int field
        numUsers = reader.readInt(fields[1])!!
    )
  }
}

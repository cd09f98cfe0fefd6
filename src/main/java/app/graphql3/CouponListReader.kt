/*
 * Builds a DroplistNoProductQuery.Viewer from its type name and a required list of droplists, with
 * each droplist built by the private droplist function.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object CouponListReader : Lambda<DroplistNoProductQuery.Viewer>(1),
    (ResponseReader) -> DroplistNoProductQuery.Viewer {
  override fun invoke(reader: ResponseReader): DroplistNoProductQuery.Viewer {
    // The type name is read first but passed as the last constructor argument.
    val typename = reader.readString(DroplistNoProductQuery.Viewer.RESPONSE_FIELDS[0])!!
    // Both the list and every element in it are asserted non-null, so a null list or a null item
    // throws.
    return DroplistNoProductQuery.Viewer(
        reader.readList(DroplistNoProductQuery.Viewer.RESPONSE_FIELDS[1]) { it.readObject(::droplist) }!!.map { it!! },
        typename
    )
  }

  /**
   * Reads fields 0 to 14 in order. Fields 0, 3, 8 and 13 are required, and fields 1, 2, 12 and 13
   * must be custom-type fields or the cast throws. The string list in field 10 may be null or hold
   * nulls.
   */
  private fun droplist(r: ResponseReader) = DroplistNoProductQuery.Droplist.RESPONSE_FIELDS.let { f ->
    DroplistNoProductQuery.Droplist(r.readString(f[0])!!, r.readCustomType<Any>(f[1] as ResponseField.CustomTypeField), r.readCustomType<Any>(f[2] as ResponseField.CustomTypeField),
        r.readBoolean(f[3])!!, r.readInt(f[4]), r.readInt(f[5]), r.readString(f[6]), r.readInt(f[7]), r.readString(f[8])!!, r.readString(f[9]),
        r.readList(f[10]) { it.readString() }, r.readString(f[11]), r.readCustomType<Any>(f[12] as ResponseField.CustomTypeField),
        r.readCustomType<String>(f[13] as ResponseField.CustomTypeField)!!, r.readString(f[14]))
  }
}

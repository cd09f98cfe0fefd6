/*
 * Writes ProductCanonicalMetaInput's single Boolean field. Because that input defaults
 * shouldReturnFlagged to a defined false, the key is sent unless a caller passes Input.absent().
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProductCanonicalMetaInputMarshaller(
  @JvmField val `input`: ProductCanonicalMetaInput
) : InputFieldMarshaller {
  /**
   * shouldReturnFlagged is written only when it is defined.
   */
  override fun marshal(writer: InputFieldWriter) {
    if (input.shouldReturnFlagged.defined) {
      val shouldReturnFlagged = input.shouldReturnFlagged
      val xshouldReturnFlagged = shouldReturnFlagged.value
      writer.writeBoolean("shouldReturnFlagged", xshouldReturnFlagged)
    }
  }
}

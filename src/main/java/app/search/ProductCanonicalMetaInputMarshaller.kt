package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as a_2
import com.apollographql.apollo.api.internal.InputFieldWriter as b_2

class ProductCanonicalMetaInputMarshaller(
  @JvmField val `input`: ProductCanonicalMetaInput
) : a_2 {
  /**
   * shouldReturnFlagged is written only when it is defined.
   */
  override fun marshal(writer: b_2) {
    if (input.shouldReturnFlagged.defined) {
      val shouldReturnFlagged = input.shouldReturnFlagged
      val xshouldReturnFlagged = shouldReturnFlagged.value
      writer.writeBoolean("shouldReturnFlagged", xshouldReturnFlagged)
    }
  }
}

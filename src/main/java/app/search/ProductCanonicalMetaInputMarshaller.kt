package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as a_2
import com.apollographql.apollo.api.internal.InputFieldWriter as b_2

class ProductCanonicalMetaInputMarshaller(
  @JvmField val `input`: ProductCanonicalMetaInput
) : a_2 {
  /**
   * shouldReturnFlagged is written only when its `b` flag is true.
   */
  override fun a(writer: b_2) {
    if (input.shouldReturnFlagged.b) {
      val shouldReturnFlagged = input.shouldReturnFlagged
      val xshouldReturnFlagged = shouldReturnFlagged.a
      writer.h("shouldReturnFlagged", xshouldReturnFlagged)
    }
  }
}

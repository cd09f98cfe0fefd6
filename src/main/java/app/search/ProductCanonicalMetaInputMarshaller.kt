package app.search

import o2.a_2
import o2.b_2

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

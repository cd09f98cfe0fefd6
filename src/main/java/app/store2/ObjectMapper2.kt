package app.store2

import app.search.CustomScalarType

object ObjectMapper2 : (o2.d_2.a_2) -> Any? {
  /**
   * The result is untyped and may be null, so callers must cast it.
   */
  override fun invoke(reader: o2.d_2.a_2): Any? = reader.a(CustomScalarType.OBJECT)
}

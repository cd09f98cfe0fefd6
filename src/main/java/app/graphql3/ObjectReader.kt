package app.graphql3

import kotlin.jvm.internal.Lambda

object ObjectReader : Lambda<Any?>(1), (o2.d_2.a_2) -> Any? {
  /**
   * Behaves like ValueReader: the value comes back untyped and may be null.
   */
  override fun invoke(reader: o2.d_2.a_2): Any? = reader.b()
}

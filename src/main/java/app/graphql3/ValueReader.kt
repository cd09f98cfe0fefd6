package app.graphql3

import kotlin.jvm.internal.Lambda

object ValueReader : Lambda<Any?>(1), (o2.d_2.a_2) -> Any? {
  /**
   * Returns whatever reader.b() yields, unconverted and possibly null.
   */
  override fun invoke(reader: o2.d_2.a_2): Any? = reader.b()
}

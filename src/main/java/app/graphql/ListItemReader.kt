package app.graphql

object ListItemReader : (o2.d_2.a_2) -> String {
  /**
   * Reads one element of values. The caller forces each result to be non-null.
   */
  override fun invoke(reader: o2.d_2.a_2): String = reader.b()
}

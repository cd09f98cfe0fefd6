package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter as b_2

class StringListWriter2(
    private val request: UserFollowInput) : Function1<b_2.ListItemWriter, Unit> {

  /**
   * Passes request.values to writeString one at a time, in order; an empty list writes nothing.
   */
  override fun invoke(listItemWriter: b_2.ListItemWriter) {
    for (item in request.values) {
      listItemWriter.writeString(item)
    }
  }
}

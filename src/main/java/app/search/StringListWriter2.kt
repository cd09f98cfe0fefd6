package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter

class StringListWriter2(
    private val request: UserFollowInput) : Function1<InputFieldWriter.ListItemWriter, Unit> {

  /**
   * Passes request.values to writeString one at a time, in order; an empty list writes nothing.
   */
  override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (item in request.values) {
      listItemWriter.writeString(item)
    }
  }
}

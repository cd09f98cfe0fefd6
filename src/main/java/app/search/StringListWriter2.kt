package app.search

import com.apollographql.apollo.api.internal.InputFieldWriter as b_2

class StringListWriter2(
    private val request: UserFollowInput) : Function1<b_2.a_2, Unit> {

  /**
   * Passes request.values to b one at a time, in order; an empty list writes nothing.
   */
  override fun invoke(listItemWriter: b_2.a_2) {
    for (item in request.values) {
      listItemWriter.b(item)
    }
  }
}

/*
 * Turns a response reader into a PointsFixedFragment by reading RESPONSE_FIELDS[0] as a string and
 * [1] as an int, in that order; a null in either field throws NullPointerException.
 */
package app.graphql3

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object CollectionEntryMapper : Function1<ResponseReader, ComparisonProductsQuery.PointsFixedFragment> {

  override fun invoke(reader: ResponseReader): ComparisonProductsQuery.PointsFixedFragment {
    val fields = ComparisonProductsQuery.PointsFixedFragment.RESPONSE_FIELDS
    return reader.run {
      ComparisonProductsQuery.PointsFixedFragment(
          readString(fields[0])!!,
          readInt(fields[1])!!
      )
    }
  }

}

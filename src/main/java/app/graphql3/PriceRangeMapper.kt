/*
 * Reads a ComparisonProductsQuery.PercentRangeFragment from positions 0 to 2 of its FIELDS array:
 * first the type name, then min and max as doubles. All three are asserted non-null, so a missing
 * min or max throws NullPointerException rather than taking a default.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.graphql3.ComparisonProductsQuery.PercentRangeFragment

object PriceRangeMapper : Function1<ResponseReader, ComparisonProductsQuery.PercentRangeFragment> {
  override fun invoke(reader: ResponseReader): ComparisonProductsQuery.PercentRangeFragment {
    val __typename = reader.readString(PercentRangeFragment.FIELDS[0])
    val min = reader.readDouble(PercentRangeFragment.FIELDS[1])
    val max = reader.readDouble(PercentRangeFragment.FIELDS[2])
    return PercentRangeFragment(
      __typename = __typename!!,
      min = min!!,
      max = max!!
    )
  }
}

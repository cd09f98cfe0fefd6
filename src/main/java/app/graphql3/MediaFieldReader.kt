/*
 * Reads a RecentViewsQuery.RecentView from its first string field and a required fragment parsed
 * by NestedReader. The fragment is wrapped in RecentView.Fragments.
 */
package app.graphql3

import app.store2.ProductDisplayFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object MediaFieldReader : Lambda<RecentViewsQuery.RecentView>(1),
    Function1<ResponseReader, RecentViewsQuery.RecentView> {

  override fun invoke(reader: ResponseReader): RecentViewsQuery.RecentView {
    val fieldValue = reader.readString(RecentViewsQuery.RecentView.FIELDS[0])!!
    val responseFields = RecentViewsQuery.RecentView.Fragments.FIELDS
    // The fragment is required and cast to ProductDisplayFragment, so a null or a different type
    // throws.
    val val2 = reader.readFragment(responseFields[0], NestedReader)!! as ProductDisplayFragment
    return RecentViewsQuery.RecentView(fieldValue, RecentViewsQuery.RecentView.Fragments(val2))
  }
}

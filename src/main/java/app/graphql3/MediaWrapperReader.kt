/*
 * List-element adapter that reads each RecentView element as an object and parses it with
 * MediaFieldReader.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object MediaWrapperReader : Lambda<RecentViewsQuery.RecentView>(1),
    Function1<ResponseReader.ListItemReader, RecentViewsQuery.RecentView> {

  override fun invoke(reader: ResponseReader.ListItemReader): RecentViewsQuery.RecentView {
    return reader.readObject(MediaFieldReader)
  }
}

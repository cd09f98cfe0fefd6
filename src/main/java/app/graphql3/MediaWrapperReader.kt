package app.graphql3

import app.support.Lambda
import en.Function1
import o2.ResponseReader

object MediaWrapperReader : Lambda<ResponseReader.ListItemReader, RecentViewsQuery.RecentView>(1),
    Function1<ResponseReader.ListItemReader, RecentViewsQuery.RecentView> {

  override fun invoke(reader: ResponseReader.ListItemReader): RecentViewsQuery.RecentView {
    // Per-element adapter for recent-view lists that delegates field reading to MediaFieldReader.
    return reader.readObject(MediaFieldReader)
  }
}

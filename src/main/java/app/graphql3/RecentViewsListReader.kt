package app.graphql3

import app.store2.ProductDisplayFragmentReader
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one entry of RecentViewsQuery's getRecentViewsById list: its type name and its productDisplayFragment. */
val RecentViewsListReader: (ResponseReader.ListItemReader) -> RecentViewsQuery.RecentView = { item ->
    item.readObject { r ->
        RecentViewsQuery.RecentView(
            r.readString(RecentViewsQuery.RecentView.FIELDS[0])!!,
            RecentViewsQuery.RecentView.Fragments(
                r.readFragment(RecentViewsQuery.RecentView.Fragments.FIELDS[0], ProductDisplayFragmentReader.instance)!!
            )
        )
    }
}

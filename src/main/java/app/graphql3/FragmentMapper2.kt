package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentMapper2 : (ResponseReader) -> PageQuery.Page {
	override fun invoke(reader: ResponseReader): PageQuery.Page {
		val typename = reader.readString(PageQuery.Page.FIELDS[0])!!
		// The fragment is required. A null result throws NullPointerException.
		val fragments = reader.readFragment(PageQuery.Page.Fragments.FIELDS[0], CampaignMapper)!!
		return PageQuery.Page(
			typename,
			PageQuery.Page.Fragments(fragments)
		)
	}
}

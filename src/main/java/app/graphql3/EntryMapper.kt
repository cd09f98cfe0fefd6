/*
 * Reads a Product2 object: first the required typename, then the required fragment parsed by
 * ParserFunction, which is wrapped in Product2.Fragments.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object EntryMapper : (ResponseReader) -> PageQuery.Product2 {
	override fun invoke(reader: ResponseReader): PageQuery.Product2 {
		val typename = reader.readString(PageQuery.Product2.FIELDS[0])!!
		val fragments = reader.readFragment(
			PageQuery.Product2.Fragments.FIELDS[0],
			ParserFunction
		)!!
		return PageQuery.Product2(
			typename,
			PageQuery.Product2.Fragments(fragments)
		)
	}
}

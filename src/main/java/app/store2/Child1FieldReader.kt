/*
 * Reads one list item as an object through SizeMenuMapper, and the cast fails if the result is not
 * a Child1.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import app.store2.SearchProductSizeOptionsFragment.Child1

object Child1FieldReader : Function1<ListItemReader, Child1> {
     override fun invoke(reader: ListItemReader): Child1  = reader.readObject(SizeMenuMapper) as Child1
}

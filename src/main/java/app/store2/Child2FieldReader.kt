/*
 * Turns each list item into a Child2 by reading it through Child2Reader and casting the result.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import app.store2.SearchProductSizeOptionsFragment.Child2

object Child2FieldReader : Function1<ListItemReader, Child2> {
     override fun invoke(reader: ListItemReader): Child2  = reader.readObject(Child2Reader) as Child2
}

/*
 * Builds a Child2 from the first two FIELDS entries. Both __typename and label are required, so a
 * missing one throws.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import app.store2.SearchProductSizeOptionsFragment.Child2

object Child2Reader : Function1<ResponseReader, Child2> {
     override fun invoke(reader: ResponseReader): Child2 {
        val __typename = reader.readString(Child2.FIELDS[0])!!
        val label = reader.readString(Child2.FIELDS[1])!!
        return Child2(__typename, label)
        }
}

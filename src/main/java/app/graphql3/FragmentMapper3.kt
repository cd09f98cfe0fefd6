/*
 * Builds a DroplistByUserIdQuery.DroplistByUserIdItem. The string at the item's FIELDS[0] becomes
 * __typename, and the fragment read by ProductRecordReader at DroplistItemFragments.FIELDS[0] is
 * wrapped in DroplistItemFragments. A null for either throws a NullPointerException.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentMapper3 : Lambda<DroplistByUserIdQuery.DroplistByUserIdItem>(1),
    (ResponseReader) -> DroplistByUserIdQuery.DroplistByUserIdItem {
    override fun invoke(reader: ResponseReader): DroplistByUserIdQuery.DroplistByUserIdItem {
        return DroplistByUserIdQuery.DroplistByUserIdItem(
            reader.readString(DroplistByUserIdQuery.DroplistByUserIdItem.FIELDS[0])!!,
            DroplistByUserIdQuery.DroplistByUserIdItem.DroplistItemFragments(
                reader.readFragment(
                    DroplistByUserIdQuery.DroplistByUserIdItem.DroplistItemFragments.FIELDS[0],
                    ProductRecordReader
                )!!
            )
        )
    }
}

/*
 * Builds a ComparisonProductsQuery.CashFixedFragment from a reader: FIELDS[0] is read as a string
 * and FIELDS[1] as an int, and a null for either throws.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object CountedItemMapper : Lambda<ComparisonProductsQuery.CashFixedFragment>(1),
    (ResponseReader) -> ComparisonProductsQuery.CashFixedFragment {
    override fun invoke(reader: ResponseReader): ComparisonProductsQuery.CashFixedFragment {
        val fields = ComparisonProductsQuery.CashFixedFragment.FIELDS
        val localValue = reader.readString(fields[0])!!
        val localCps = reader.readInt(fields[1])!!
        return ComparisonProductsQuery.CashFixedFragment(localValue, localCps)
    }
}

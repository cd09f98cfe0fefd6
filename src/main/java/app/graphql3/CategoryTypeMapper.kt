/*
 * Reads a cash-back fragment object from its typename and a discount type string, both required,
 * and turns the string into a DiscountType constant by comparing it with the rawValue of each enum
 * value in turn.
 */
package app.graphql3

import app.search.DiscountType
import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryTypeMapper : (ResponseReader) -> ComparisonProductsQuery.CashBackBaseFragment {
	override fun invoke(reader: ResponseReader): ComparisonProductsQuery.CashBackBaseFragment {
		val typename = reader.readString(ComparisonProductsQuery.CashBackBaseFragment.FIELDS[0])!!
		val discountType = reader.readString(ComparisonProductsQuery.CashBackBaseFragment.FIELDS[1])!!
		return ComparisonProductsQuery.CashBackBaseFragment(
			typename,
			// Raw values without a matching constant fall back to UNKNOWN__
			DiscountType.values().find { it.rawValue == discountType }
				?: DiscountType.UNKNOWN__
		)
	}
}

/*
 * Reads a ComparisonProductsQuery.BenefitBaseFragment from a response object: an id string plus a
 * remoteKey converted to ShippingBenefit by exact rawValue match. Both values are required, and a
 * null throws NullPointerException. The result is returned as Any?, so the reader fits untyped
 * object callbacks.
 */
package app.graphql3

import app.search.ShippingBenefit
import com.apollographql.apollo.api.internal.ResponseReader

class EnumFieldReader : Function1<ResponseReader, Any?> {
    override fun invoke(reader: ResponseReader): Any? {
        return ComparisonProductsQuery.BenefitBaseFragment(
                id = reader.readString(ComparisonProductsQuery.BenefitBaseFragment.FIELDS[0]) ?: throw NullPointerException(),
                // raw values that match no known benefit map to UNKNOWN__
                remoteKey = (reader.readString(ComparisonProductsQuery.BenefitBaseFragment.FIELDS[1]) ?: throw NullPointerException())
                        .let { rawValue ->
                            ShippingBenefit.values().find { it.rawValue == rawValue } ?: ShippingBenefit.UNKNOWN__
                        }
        )
    }
}

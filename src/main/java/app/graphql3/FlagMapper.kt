/*
 * Reads an Eligibility object from two required fields, a string and a boolean, taken in FIELDS
 * order; a null in either throws.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object FlagMapper : (ResponseReader) -> EligibilityQuery.Eligibility {
	override fun invoke(reader: ResponseReader): EligibilityQuery.Eligibility {
		val result = reader.readString(EligibilityQuery.Eligibility.FIELDS[0])!!
		val errors = reader.readBoolean(EligibilityQuery.Eligibility.FIELDS[1])!!

		return EligibilityQuery.Eligibility(result, errors)
	}
}

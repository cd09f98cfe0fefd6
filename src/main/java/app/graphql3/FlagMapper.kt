package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object FlagMapper : (ResponseReader) -> EligibilityQuery.Activation {
	override fun invoke(reader: ResponseReader): EligibilityQuery.Activation {
		// Both fields are required. A null value throws NullPointerException.
		val result = reader.readString(EligibilityQuery.Activation.FIELDS[0])!!
		val errors = reader.readBoolean(EligibilityQuery.Activation.FIELDS[1])!!

		return EligibilityQuery.Activation(result, errors)
	}
}

/*
 * Builds one DoubleGoldActivationQuery.Activation from a response object, reading its five values
 * in the order of Activation.FIELDS. Every value is required, so a null from the reader throws
 * NullPointerException instead of yielding a partial object.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

class ActivationObjectReader : Function1<ResponseReader, DoubleGoldActivationQuery.Activation> {
    override fun invoke(reader: ResponseReader): DoubleGoldActivationQuery.Activation {
        val fields = DoubleGoldActivationQuery.Activation.FIELDS
        // created and expires are read as custom TIMESTAMP scalars, which is why their fields are
        // cast to CustomTypeField.
        return DoubleGoldActivationQuery.Activation(
                typename = reader.readString(fields[0]) ?: throw NullPointerException(),
                created = reader.readCustomType(fields[1] as ResponseField.CustomTypeField) ?: throw NullPointerException(),
                expires = reader.readCustomType(fields[2] as ResponseField.CustomTypeField) ?: throw NullPointerException(),
                storeId = reader.readString(fields[3]) ?: throw NullPointerException(),
                userId = reader.readString(fields[4]) ?: throw NullPointerException()
        )
    }
}

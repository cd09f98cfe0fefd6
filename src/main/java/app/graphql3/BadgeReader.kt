/*
 * Builds an AllaTraCardsQuery.Transaction by reading its three fields in RESPONSE_FIELDS order: a
 * string, a nested object parsed by CategoryReader, and an int.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object BadgeReader :
  Lambda<AllaTraCardsQuery.Transaction>(1),
  Function1<ResponseReader, AllaTraCardsQuery.Transaction> {
  override fun invoke(reader: ResponseReader): AllaTraCardsQuery.Transaction {
    val responseFields = AllaTraCardsQuery.Transaction.RESPONSE_FIELDS
    val responseField1 = responseFields[0]
    val string1 = reader.readString(responseField1)
    val responseField2 = responseFields[1]
    val transactionStore = reader.readObject(responseField2, CategoryReader)
    val responseField3 = responseFields[2]
    val int1 = reader.readInt(responseField3)
    // The string and the int are forced non-null, so a missing value throws NullPointerException
    // here, while the nested object may stay null.
    return AllaTraCardsQuery.Transaction(string1!!, transactionStore, int1!!)
  }
}

/*
 * Parses AllaTraCardsQuery.Store2 from a required string and a required fragment read by
 * PointsReader. The fragment is cast to StoreMinimalFragment and wrapped in StoreFragments.
 */
package app.graphql3

import app.store2.StoreMinimalFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object PriceFieldReader : Lambda<AllaTraCardsQuery.Store2>(1),
    Function1<ResponseReader, AllaTraCardsQuery.Store2> {

  override fun invoke(reader: ResponseReader): AllaTraCardsQuery.Store2 {
    val fieldValue = reader.readString(AllaTraCardsQuery.Store2.RESPONSE_FIELDS[0])!!
    val responseFields = AllaTraCardsQuery.Store2.StoreFragments.RESPONSE_FIELDS
    // A null fragment throws on the !!, and a fragment of any other type throws on the cast.
    val val2 = reader.readFragment(responseFields[0], PointsReader)!! as StoreMinimalFragment
    return AllaTraCardsQuery.Store2(fieldValue, AllaTraCardsQuery.Store2.StoreFragments(val2))
  }
}

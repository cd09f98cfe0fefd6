/*
 * Builds an AllaTraCardsQuery.Product2 from its __typename and a ShoppingProductFragment parsed by
 * ShoppingProductFragmentReader and wrapped in ProductFragments.
 */
package app.graphql3

import app.store2.ShoppingProductFragment
import com.apollographql.apollo.api.internal.ResponseReader

object RecentViewReader : (ResponseReader) -> AllaTraCardsQuery.Product2 {
  override fun invoke(reader: ResponseReader): AllaTraCardsQuery.Product2 {
    val typename: String = reader.readString(AllaTraCardsQuery.Product2.FIELDS[0])!!
    // Both reads end in !!, so a null typename or fragment throws.
    val fields: AllaTraCardsQuery.Product2.ProductFragments = AllaTraCardsQuery.Product2.ProductFragments(
      reader.readFragment<ShoppingProductFragment>(
        AllaTraCardsQuery.Product2.ProductFragments.FIELDS[0], ShoppingProductFragmentReader)!!
    )
    return AllaTraCardsQuery.Product2(typename,fields)
  }
}

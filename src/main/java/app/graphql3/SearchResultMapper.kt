/*
 * Builds one GetAllaTraCard from a list entry by descending through the card's data into its
 * product, store and transaction objects. Each fragment is read through the product or store
 * minimal parser. Required fields are asserted with !!, so a null there throws instead of yielding
 * a partial card; the product, store and transaction objects themselves may be absent. The type
 * string is read first and matched against NotificationType raw values once the rest is built.
 */
package app.graphql3

import app.graphql3.AllaTraCardsQuery.CardData
import app.graphql3.AllaTraCardsQuery.GetAllaTraCard
import app.graphql3.AllaTraCardsQuery.Product2
import app.graphql3.AllaTraCardsQuery.Store2
import app.graphql3.AllaTraCardsQuery.Transaction
import app.graphql3.AllaTraCardsQuery.TransactionStore
import app.search.NotificationType
import app.store2.ProductMinimalFragment
import app.store2.StoreMinimalMapper
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one card of AllaTraCardsQuery; a type the app doesn't know reads as UNKNOWN__. */
val SearchResultMapper: (ResponseReader.ListItemReader) -> GetAllaTraCard = { item ->
    item.readObject { r ->
        val type = r.readString(GetAllaTraCard.FIELDS[3])!!
        // Arguments follow the constructor's order, not the FIELDS order: index 0, the custom
        // scalar at index 1 as a string, the data object, the matched type, then the boolean at
        // index 4. A type whose string matches no rawValue becomes UNKNOWN__.
        GetAllaTraCard(
            r.readString(GetAllaTraCard.FIELDS[0])!!,
            r.readCustomType<Any>(GetAllaTraCard.FIELDS[1] as ResponseField.CustomTypeField)!!.toString(),
            r.readObject(GetAllaTraCard.FIELDS[2]) { d ->
                CardData(
                    d.readString(CardData.FIELDS[0])!!,
                    d.readObject(CardData.FIELDS[1]) { p ->
                        Product2(p.readString(Product2.FIELDS[0])!!,
                            Product2.ProductFragments(p.readFragment(Product2.ProductFragments.FIELDS[0]) { ProductMinimalFragment.ProductMinimalFragmentParser(it) }!!))
                    },
                    d.readObject(CardData.FIELDS[2]) { s ->
                        Store2(s.readString(Store2.FIELDS[0])!!, Store2.StoreFragments(s.readFragment(Store2.StoreFragments.FIELDS[0], StoreMinimalMapper)!!))
                    },
                    d.readObject(CardData.FIELDS[3]) { t ->
                        Transaction(
                            t.readString(Transaction.FIELDS[0])!!,
                            t.readObject(Transaction.FIELDS[1]) { s ->
                                TransactionStore(s.readString(TransactionStore.FIELDS[0])!!,
                                    TransactionStore.TransactionStoreFragments(s.readFragment(TransactionStore.TransactionStoreFragments.FIELDS[0], StoreMinimalMapper)!!))
                            },
                            t.readInt(Transaction.FIELDS[2])!!,
                        )
                    },
                )
            }!!,
            NotificationType.values().firstOrNull { it.rawValue == type } ?: NotificationType.UNKNOWN__,
            r.readBoolean(GetAllaTraCard.FIELDS[4])!!,
        )
    }
}

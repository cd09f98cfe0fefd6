/*
 * Builds CashbackData from a required __typename and a fragment read through ReadPagedWrapperFn,
 * cast to StoreDisplayFragment; a null fragment throws.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.StoreDisplayFragment

val ProductMapper: (ResponseReader) -> CashbackQuery.CashbackData = { reader: ResponseReader ->
    CashbackQuery.CashbackData(
        __typename = reader.readString(CashbackQuery.CashbackData.FIELDS[0])!!,
        fragments = CashbackQuery.CashbackData.Fragments(StoreDisplayFragment = reader.readFragment(CashbackQuery.CashbackData.Fragments.FIELDS[0],
        ReadPagedWrapperFn)!! as StoreDisplayFragment)
    )
}

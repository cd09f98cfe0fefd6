package app.graphql3

import app.store2.StoreDisplayFragment

/**
 * __typename and the StoreDisplayFragment are both required, so a null for either throws
 * NullPointerException.
 */
val ProductMapper: (o2.d_2) -> CashbackQuery.CashbackData = { reader: o2.d_2 ->
    CashbackQuery.CashbackData(
        __typename = reader.c(CashbackQuery.CashbackData.FIELDS[0])!!,
        fragments = CashbackQuery.CashbackData.Fragments(StoreDisplayFragment = reader.d(CashbackQuery.CashbackData.Fragments.FIELDS[0],
        ReadPagedWrapperFn)!! as StoreDisplayFragment)
    )
}

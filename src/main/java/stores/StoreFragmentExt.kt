package stores

import app.store2.StoreFragment2

/** The store's id, carried by its minimal fragment. */
val StoreFragment2.storeId: String
    get() = fragments.storeDisplayFragment.fragments.storeMinimalFragment.storeId

/** The id of the store this display fragment shows. */
fun app.store2.StoreDisplayFragment.storeId(): String = fragments.storeMinimalFragment.storeId

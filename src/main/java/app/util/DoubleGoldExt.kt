package app.util

import com.ixdabex.honeyandroid.api.honey.model.StoreDoubleGold

/** True when the store's double-gold offer is active for the user. */
fun StoreDoubleGold?.isActive(): Boolean = this?.active == true

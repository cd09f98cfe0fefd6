package navigation

import androidx.navigation.NavDirections
import app.ui2.ActionGlobalStoreResolverFragment

/** A store's page, reached through the store resolver. */
fun storeDetailDirections(storeId: String, source: String? = null): NavDirections = ActionGlobalStoreResolverFragment(storeId, source)

/*
 * Builds the argument-free navigation action from the shop-by-store screen to directory search.
 */
package com.ixdabex.honeyandroid.ui.store.directory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

object RalmeToFragmentDirections {
    fun actionRalmeToToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_shop_by_store_to_directory_search_fragment)
}

/*
 * Pages through the store directory as a flow of header rows marked with the followed stores. It
 * also adapts the user's login state to LiveData and to a plain check.
 */
package com.ixdabex.honeyandroid.ui.store.directory

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.adapter.Item
import app.network.Result
import app.repository.IUserRepository
import app.repository.StoreDirectoryApi
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import app.store2.SearchStoreFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import storeheader.StoreHeaderItem

/** All stores, one page after another; each emission holds every row loaded so far, marked with the followed stores as they arrive. */
fun StoreDirectoryApi.pagedStores(): Flow<List<Item>> = flow {
    val stores = ArrayList<SearchStoreFragment>()
    var settings = StoreDirectoryFilterSettings()
    while (true) {
        // Any non-success result ends paging, and the rows already emitted stay.
        val page = (getFilteredStoresPage(settings, null) as? Result.Success)?.value ?: break
        stores.addAll(page.stores.map { it.fragments.searchStoreFragment })
        emit(stores.toList())
        val meta = page.meta.fragments.storeSearchMetaFragment
        // Stops on a short page or once the total is reached: with limit 20 and total 45, pages of
        // 20, 20 and 5 end after the third. A missing total counts as 0, so the first page then
        // ends it.
        if (page.stores.size < (meta.limit ?: 1) || stores.size >= (meta.total ?: 0)) break
        settings = settings.copy(page = settings.page + 1)
    }
}.combine(observeFavoriteStores()) { stores, followed ->
    stores.mapIndexed { position, store -> StoreHeaderItem(store, position, followed.any { it.storeId == store.storeId }) }
}

/**
 * Logged in means the observed user state is non-null.
 */
fun IUserRepository.isLoggedInFlow(): LiveData<Boolean> = observeUserState().map { it != null }

fun IUserRepository.isUserLoggedIn(): Boolean = isLoggedIn()

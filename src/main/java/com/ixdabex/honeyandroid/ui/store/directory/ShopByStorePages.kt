package com.ixdabex.honeyandroid.ui.store.directory

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.adapter.Item
import app.network.Result
import app.repository.IUserRepository
import app.repository.StoreDirectoryApi
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import storeheader.StoreHeaderItem

/** All stores, one page after another; each emission holds every row loaded so far. */
fun StoreDirectoryApi.pagedStores(): Flow<List<Item>> = flow {
    val rows = ArrayList<Item>()
    var settings = StoreDirectoryFilterSettings()
    while (true) {
        val page = (getFilteredStoresPage(settings, null) as? Result.Success)?.value ?: break
        val followed = observeFavoriteStores().value
        page.stores.map { it.fragments.searchStoreFragment }.forEach { store ->
            rows.add(StoreHeaderItem(store, rows.size, followed.any { it.storeId == store.storeId }))
        }
        emit(rows.toList())
        val meta = page.meta.fragments.storeSearchMetaFragment
        if (page.stores.size < (meta.limit ?: 1) || rows.size >= (meta.total ?: 0)) break
        settings = settings.copy(page = settings.page + 1)
    }
}

fun IUserRepository.isLoggedInFlow(): LiveData<Boolean> = observeUserState().map { it != null }

fun IUserRepository.isUserLoggedIn(): Boolean = isLoggedIn()

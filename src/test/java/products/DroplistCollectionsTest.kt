package products

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.network.Result
import app.repository.DataSource
import app.repository.DroplistRepository
import app.repository.FollowedStoresSource
import app.repository.UserRepository
import app.storefront.model.DroplistCollectionProducts
import droplist.DroplistSharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** Job 36: the droplist tab's collections: every saved product, then one collection per tag, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DroplistCollectionsTest : AppTest() {
    @Test
    fun taggedItemsFormCollections() {
        val users = GlobalContext.get().get<UserRepository>()
        val repo = GlobalContext.get().get<DataSource>() as DroplistRepository
        runBlocking {
            val added = repo.addToDroplist(DroplistRepository.AddToDroplistModel("u1", "p4", null, 2000, null))
            assertTrue(added.toString(), added is Result.Success)
            val tagged = repo.postCollectionUpdate("u1", "p4", mutableListOf("Gifts"), Dispatchers.IO)
            assertTrue(tagged.toString(), tagged is Result.Success)
        }
        users.setUserId("u1")
        val offers = object : FollowedStoresSource {
            override suspend fun setStoreFollowed(userId: String?, storeId: String, offer: app.store2.ProductOfferFragment) = false
            override fun observeFollowedStores() = MutableStateFlow(false)
            override fun getFollowedStoreIds(uid: String) = emptySet<String>()
        }
        val viewModel = DroplistSharedViewModel(offers, repo, users)
        var groups = emptyMap<String, DroplistCollectionProducts>()
        viewModel.viewModelScope.launch { viewModel.groupedItems.collect { groups = it } }
        repeat(50) { if (groups.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertEquals(listOf("allDroplistItems", "Gifts"), groups.keys.toList())
        assertEquals(1, groups.getValue("Gifts").products.size)
    }
}

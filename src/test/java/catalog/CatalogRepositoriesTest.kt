/*
 * Builds product and search repositories from the Koin global container and runs them with
 * runBlocking against the server stub. The tests check a product loaded by id, the products in a
 * search result, and a recent search that is saved and then read back. Results are cast only after
 * assertTrue has checked for Result.Success, and the failure message prints the result.
 */
package catalog

import app.network.Result
import app.productsearch.ProductSearchSettings
import com.ixdabex.honeyandroid.api.honey.contracts.GlobalSearchResultData
import app.repository.ProductRepository
import app.repository.SearchRepository
import app.repository.UserRepository
import com.ixdabex.honeyandroid.api.honey.model.SearchResultType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import support.AppTest

/** Jobs 22, 18, 17 against the stand-in server: a product by id, search results, a saved recent search. */
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoriesTest : AppTest() {
    @Test
    fun productLoadsById() {
        val koin = GlobalContext.get()
        val repository = ProductRepository(koin.get(), koin.get(), koin.get())
        val result = runBlocking { repository.getProduct("s3-p4") }
        assertTrue(result.toString(), result is Result.Success)
        // The product's fields sit inside nested fragments, down to the minimal product fragment.
        val product = (result as Result.Success).value.fragments.productDisplayFragment.fragments.productMinimalFragment
        assertEquals("s3-p4", product.productId)
        assertEquals("USB-C Wall Charger 65W", product.title)
    }

    @Test
    fun searchResultsCarryProducts() {
        val koin = GlobalContext.get()
        val repository = ProductRepository(koin.get(), koin.get(), koin.get())
        // Searches for "charger" from offset 0f with no extra filter; product s3-p4 must be the
        // only match.
        val result = runBlocking { repository.fetchProductGrid(0f, ProductSearchSettings(query = "charger"), "charger", null) }
        assertTrue(result.toString(), result is Result.Success)
        val data = (result as Result.Success).value as GlobalSearchResultData
        assertEquals(listOf("s3-p4"), data.searchProduct?.products?.map { it.productId })
    }

    @Test
    fun recentSearchIsSavedForTheUser() {
        val koin = GlobalContext.get()
        // The user id is set first so the saved search belongs to that user.
        koin.get<UserRepository>().setUserId(stubs.server.Data.USER_ID)
        runBlocking { SearchRepository(koin.get(), koin.get(), koin.get()).addRecentSearch("Acme Outfitters", SearchResultType.STORE, stubs.server.Data.USER_ID, "s1") }
        // A second repository is used so the search is read back through updateRecentSearches
        // rather than from the first instance's memory.
        val reloaded = SearchRepository(koin.get(), koin.get(), koin.get())
        runBlocking { reloaded.updateRecentSearches() }
        assertEquals(listOf("Acme Outfitters" to "s1"), reloaded.getRecentSearches().value?.map { it.label to it.storeId })
    }
}

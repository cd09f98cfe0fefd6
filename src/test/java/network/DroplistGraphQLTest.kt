/*
 * These tests send the droplist operations to ApiStubServer through HoneyApi2, whose query and
 * mutate calls return Result.Success or Result.Failure. The first test adds a product and then
 * reads it back through two queries, so it relies on the server keeping the mutation for the later
 * queries. The second test parses a canned body with the generated query alone, with no server
 * involved.
 */
package network

import app.graphql.AddToDroplistMutation
import app.graphql3.DroplistByUserIdQuery
import app.graphql3.DroplistCollectionsQuery
import app.graphql3.StoreDirectoryQuery
import app.network.HoneyApi2
import app.network.Result
import app.search.DroplistAddInput
import com.apollographql.apollo.api.Input
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ApiStubServer

/** The droplist operations through the app's GraphQL client against the stand-in server, and a response missing a required field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DroplistGraphQLTest {
    /**
     * The server is started as each test instance is built, and the After method stops it.
     */
    private val api = HoneyApi2(ApiStubServer.start())

    @After
    fun stop() = ApiStubServer.stop()

    @Test
    fun addedProductIsReadBackWithItsCollection() = runBlocking {
        // User "u1" adds product "s3-p4" with a notify price of 2000.
        val add = api.mutate(Dispatchers.IO, AddToDroplistMutation("u1", listOf(DroplistAddInput(notifyAtPrice = Input.optional(2000), productId = Input.optional("s3-p4")))))
        assertTrue(add.toString(), add is Result.Success)
        // Input.absent() leaves that argument out of the request.
        val list = (api.query(Dispatchers.IO, DroplistByUserIdQuery(Input.absent(), "u1")) as Result.Success).value.droplists!!
        val item = list.single()!!.fragments.droplistFragment
        assertEquals("s3-p4", item.productId)
        assertEquals(2000, item.notifyAtPrice)
        val collections = (api.query(Dispatchers.IO, DroplistCollectionsQuery("u1")) as Result.Success).value.collections
        assertEquals(listOf("s3-p4"), collections.single().fragments.droplistCollectionFragment.productIds)
        // An unknown user gives a Failure result, not an empty list.
        val other = api.query(Dispatchers.IO, DroplistByUserIdQuery(Input.absent(), "nobody"))
        assertTrue(other.toString(), other is Result.Failure)
    }

    @Test
    fun missingRequiredFieldFailsTheMapper() {
        val body = """{"data":{"searchStoresIndex":{"__typename":"StoreSearchResponse","meta":null,"stores":[]}}}"""
        // The body leaves out a field the generated mapper requires, so parsing throws
        // NullPointerException instead of returning a result.
        assertThrows(NullPointerException::class.java) { StoreDirectoryQuery().parse(body.encodeUtf8()) }
    }
}

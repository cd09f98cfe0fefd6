package network

import app.network.Result
import app.repository.StoreApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import support.AppTest

/** A REST (Retrofit) operation whose reply is a GraphQL error: the app's response converter turns it into the
 *  repository's Result.Failure, carrying the server's message. */
@RunWith(RobolectricTestRunner::class)
class RestErrorTest : AppTest() {
    @Test
    fun errorReplyReachesTheFailureBranch() {
        val result = runBlocking { GlobalContext.get().get<StoreApi>().getProductVariations("nope") }
        assertEquals("Product not found", (result as Result.Failure).throwable!!.message)
    }
}

/*
 * Runs two checks on the app's HTTP layer. A Retrofit call through the StoreApi taken from the
 * Koin graph must end in Result.Failure that carries the server's error message.
 * AuthorizationHeaderInterceptor must add the access token only for the app's hosts. The second
 * test puts a last interceptor behind it that answers every call itself and copies the
 * Authorization header it received into a "sent" response header, so no request leaves the
 * process.
 */
package network

import app.auth.accessToken
import app.network.Result
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors.AuthorizationHeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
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

    @Test
    fun signInTokenGoesOnlyToTheAppsHosts() {
        accessToken = "tok"
        val client = OkHttpClient.Builder().addInterceptor(AuthorizationHeaderInterceptor).addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("sent", chain.request().header("Authorization") ?: "none").body("".toResponseBody()).build()
        }.build()
        fun sent(url: String) = client.newCall(Request.Builder().url(url).build()).execute().header("sent")
        // On an api.service.example host the header reads "app " plus the token.
        // notservice.example ends in the same letters but gets no header, so the host match is
        // stricter than a plain suffix test.
        assertEquals("app tok", sent("https://api.service.example/x"))
        assertEquals("none", sent("https://notservice.example/x"))
        // accessToken is global state, so it is cleared here and later tests start with no token.
        accessToken = null
    }
}

/*
 * Runs GraphQL queries and mutations through HoneyApi2 against ApiStubServer and checks both
 * branches of Result. Each call goes through api.query or api.mutate on Dispatchers.IO inside
 * runBlocking. Successes are read through the generated fragments (userFragment, storeFragment,
 * authenticatedUserFragment), and failures are checked only by type. The expected values, such as
 * user u1, store s3, the follow list and token at-1, are those the stub server's data holds.
 */
package network

import app.graphql.LogUserInEmailMutation
import app.graphql.UpdateUserFollowMutation
import app.graphql3.GetStoreByIdQuery
import app.graphql3.MobileGetUserByIdQuery
import app.network.HoneyApi2
import app.network.Result
import app.search.FollowAction
import app.search.FollowType
import app.search.UserFollowInput
import com.apollographql.apollo.api.Input
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ApiStubServer

/** A store query and the user's login, query and follow mutation through the app's GraphQL client against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserGraphQLTest {
    /**
     * JUnit creates a new instance for each test, so every test starts a server here and stop()
     * shuts it down afterwards.
     */
    private val api = HoneyApi2(ApiStubServer.start())

    @After
    fun stop() = ApiStubServer.stop()

    @Test
    fun readsUserThroughItsFragment() = runBlocking {
        val result = api.query(Dispatchers.IO, MobileGetUserByIdQuery("u1"))
        // The failure's throwable becomes the assertion message, so a failing run shows the server
        // or parse error instead of a bare false.
        assertTrue((result as? Result.Failure)?.throwable.toString(), result is Result.Success)
        val user = (result as Result.Success).value.getUserById!!.fragments.userFragment
        assertEquals("u1", user.userId)
        assertEquals("tester@example.com", user.email)
    }

    @Test
    fun serverErrorReachesFailureBranch() = runBlocking {
        val result = api.query(Dispatchers.IO, MobileGetUserByIdQuery("nobody"))
        // The unknown user id nobody makes the server answer with an error, which must arrive as
        // Failure and not as a Success with null data.
        assertTrue(result.toString(), result is Result.Failure)
    }

    @Test
    fun followMutationChangesFollowedStores() = runBlocking {
        val input = UserFollowInput(Input.optional(FollowAction.FOLLOW), FollowType.STORE, listOf("s1"))
        val result = api.mutate(Dispatchers.IO, UpdateUserFollowMutation("u1", input))
        // Following s1 returns the whole followed list in server order: s2 was already followed,
        // and s1 is appended after it.
        assertEquals(listOf("s2", "s1"), (result as Result.Success).value.updateUserFollow.values)
    }

    @Test
    fun emailLoginChecksCredentials() = runBlocking {
        val ok = api.mutate(Dispatchers.IO, LogUserInEmailMutation("tester@example.com", "correct-horse"))
        val auth = (ok as Result.Success).value.logUserInEmail.fragments.authenticatedUserFragment
        assertEquals("at-1", auth.accessToken)
        val bad = api.mutate(Dispatchers.IO, LogUserInEmailMutation("tester@example.com", "wrong"))
        // The wrong password must give Failure, so a rejected login never yields a token.
        assertTrue(bad.toString(), bad is Result.Failure)
    }

    @Test
    fun storeQueryReadsPublicCouponsOnly() = runBlocking {
        val result = api.query(Dispatchers.IO, GetStoreByIdQuery("s3"))
        assertTrue((result as? Result.Failure)?.throwable.toString(), result is Result.Success)
        val store = (result as Result.Success).value.getStoreById!!.fragments.storeFragment
        assertEquals("GB", store.country)
        assertEquals(1, store.publicCoupons.size)
    }
}

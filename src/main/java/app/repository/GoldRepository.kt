/*
 * Implements ConfigSource by querying a user's gold points by email on the IO dispatcher.
 */
package app.repository

import app.graphql3.MobileUserGoldQuery
import app.network.HoneyApi2
import app.network.Result
import app.store2.UsersPointsFragment
import kotlinx.coroutines.Dispatchers

/** Fetches the gold available to a user. */
class GoldRepository(private val honeyApi: HoneyApi2) : ConfigSource {

	/**
	 * Failures pass through unchanged; a success yields null when the user, points or fragment is
	 * missing from the response.
	 */
	override suspend fun fetchConfig(email: String): Result<UsersPointsFragment?> =
		when (val result = honeyApi.query(Dispatchers.IO, MobileUserGoldQuery(email))) {
			is Result.Failure -> Result.Failure(result.throwable)
			is Result.Success -> Result.Success(
				result.value.getUserById?.points?.fragments?.usersPointsFragment
			)
		}
}

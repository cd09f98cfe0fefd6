/*
 * Declares one suspending lookup by name that returns a Result holding a nullable fragment.
 */
package app.repository

import app.network.Result
import app.store2.UsersPointsFragment

interface ConfigSource {

    suspend fun fetchConfig(name: String): Result<UsersPointsFragment?>
}

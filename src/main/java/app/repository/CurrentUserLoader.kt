/*
 * Loads the user for one fixed id through the repository and emits the result once into the
 * LiveData scope it is invoked with.
 */
package app.repository

import androidx.lifecycle.LiveDataScope

class CurrentUserLoader(
    private val repository: UserRepository,
    private val userId: String,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(liveData: LiveDataScope<Any?>) {
        val user = repository.loadUser(userId)
        liveData.emit(user)
    }
}

/*
 * Holds three untyped references, filled by one of two constructors. One takes a login fragment, a
 * view model and a FacebookServiceLazy; the other takes a cache owner, a cache loader and an empty
 * ConcurrentHashMap. Readers must cast according to which constructor ran.
 */
package app.login

import com.ixdabex.honeyandroid.ui.login.LoginFragment
import ko.CacheOwner
import login.LoginSharedViewModel
import yn.CacheLoader
import java.util.concurrent.ConcurrentHashMap

class LoginDependencies {
    val owner: Any
    val source: Any
    val holder: Any

    constructor(
        loginFragment: LoginFragment,
        loginViewModel: LoginSharedViewModel
    ) {
        owner = loginFragment
        source = loginViewModel
        holder = FacebookServiceLazy()
    }

    constructor(
        cacheOwner: CacheOwner,
        cacheLoader: CacheLoader
    ) {
        owner = cacheOwner
        source = cacheLoader
        holder = ConcurrentHashMap<Any, Any>()
    }
}

/*
 * Holds login screen state: the entered email, a string resource id for each sign-in button label,
 * and a PayPal login URL fetched from searchApi. Each mutable holder is exposed again as a
 * read-only LiveData view of the same object.
 */
package login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.Result
import app.repository.SearchApi
import com.ixdabex.honeyandroid.R
import kotlinx.coroutines.Dispatchers

class LoginViewModel(
    val searchApi: SearchApi
) : ViewModel() {

    val emailMutable = MutableLiveData<String>()
    val email: LiveData<String> = emailMutable

    /**
     * Each label starts at its default string resource and changes when a new id is written to the
     * mutable holder.
     */
    val googleButtonTextId = MutableLiveData(R.string.login_google_button)
    val googleButtonTextIdLiveData: LiveData<Int> = googleButtonTextId

    val facebookButtonTextId = MutableLiveData(R.string.login_facebook_button)
    val facebookButtonTextIdLiveData: LiveData<Int> = facebookButtonTextId

    val paypalButtonTextId = MutableLiveData(R.string.login_paypal_button)
    val paypalButtonTextIdLiveData: LiveData<Int> = paypalButtonTextId

    val appleButtonTextId = MutableLiveData(R.string.login_apple_button)
    val appleButtonTextIdLiveData: LiveData<Int> = appleButtonTextId

    val emailButtonTextId =
        MutableLiveData(R.string.login_with_email_button)
    val emailButtonTextIdLiveData: LiveData<Int> = emailButtonTextId

    val ixdaBexButtonTextId =
        MutableLiveData(R.string.login_join_honey_button)
    val ixdaBexButtonTextIdLiveData: LiveData<Int> = ixdaBexButtonTextId

    /**
     * lazy delays creating the LiveData until first access; liveData then runs the fetch on the IO
     * dispatcher once it has an active observer.
     */
    val paypalLoginUrl: LiveData<String?> by lazy {
        liveData(Dispatchers.IO) {
            val result = searchApi.getUserPaypalLoginLink()
            if (result is Result.Success) {
                emit(result.value.getUserPayPalLoginLink.href)
            } else {
                // Any non-success result emits null, so observers must treat null as no link.
                emit(null)
            }
        }
    }
}

/*
 * Builds the header title for one profile page. The account page greets the logged-in user by
 * first name, read once from the user repository when the item is built, and otherwise falls back
 * to a default text. The other two pages have fixed headers. The title sits in LiveData so that
 * bindings can observe it.
 */
package profile

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.repository.UserRepository
import app.store2.UserFragment
import app.ui.common2.StringResourceModel
import org.koin.core.context.GlobalContext
import com.ixdabex.honeyandroid.R

class ProfilePageItem(pageType: PageType) : BaseObservable(), Item {

    val titleState: MutableLiveData<StringResourceModel>

    enum class PageType {
        ACCOUNT_USERNAME, SETTINGS_SECURITY, PROFILE_ABOUT_ME
    }

    // Resolves the user repository from the global Koin container on every access
    class UserRepositoryProvider : Lazy<UserRepository> {
        /**
         * Nothing is cached: each read asks the global Koin container for a UserRepository and
         * throws an error if Koin has not started.
         */
        override val value: UserRepository
            get() {
                val application = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
                return application.get()
            }

        override fun isInitialized(): Boolean = true
    }

    init {
        val repository by UserRepositoryProvider()
        // Reads the current value only once, so later user changes do not update the title.
        val userFragment = repository.observeUserState().value as UserFragment?
        val name = userFragment?.firstName
        // Any of these cases gives the default text: logged out, no user state, or a null or blank
        // first name.
        val defaultTitle = if(!repository.isLoggedIn() || userFragment == null || name == null || name.isBlank()) {
            StringResourceModel(R.string.profile_your_name_default_text)
        } else StringResourceModel(R.string.profile_your_name_text, name)
        titleState = when (pageType) {
            PageType.ACCOUNT_USERNAME -> {
                MutableLiveData(defaultTitle)
            }
            PageType.PROFILE_ABOUT_ME -> {
                MutableLiveData(StringResourceModel(R.string.edit_profile_header))
            }
            PageType.SETTINGS_SECURITY -> {
                MutableLiveData(StringResourceModel(R.string.settings_security_header))
            }
        }
    }

    override fun isSameItem(item: Item): Boolean {
        // Other item types are never the same item. It compares the LiveData objects
        // themselves, not their values.
        return titleState == (item as? ProfilePageItem)?.titleState
    }

    /**
     * Any two profile page items count as the same content, whatever their titles.
     */
    override fun isSameContent(item: Item, flag: Boolean): Boolean {
        return item is ProfilePageItem
    }
}

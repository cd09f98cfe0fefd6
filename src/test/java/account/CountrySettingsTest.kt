/*
 * Drives a started MainActivity with a set user id from the profile tab to the country settings
 * screen and picks Germany. It then checks the choice in SearchHistory, in the list's checked item
 * and in the user state's country code. After two back presses, the profile menu is expected to
 * include the imprint row and drop the wallet row. The helpers read the items of the
 * DelegateAdapter on the first RecyclerView under a fragment's view.
 */
package account

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.repository.LocalUserPreferencesRepository.Country
import app.repository.SearchHistory
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import com.ixdabex.honeyandroid.ui.profile.settings.CountrySettingsFragment
import com.ixdabex.honeyandroid.ui.profile.settings.SettingsFragment
import country.selector.CountryItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import profilelist.ChoiceItem
import support.AppTest
import support.all
import support.shown
import support.startMain
import support.tab
import support.tapOnScreen
import support.waitFor

/** Job 40: a country picked in settings becomes the app's country, the account's, and shapes the profile menu (imprint DE, wallet US). */
@RunWith(RobolectricTestRunner::class)
class CountrySettingsTest : AppTest() {
    /**
     * Assumes the fragment's first RecyclerView uses a DelegateAdapter; any other adapter throws
     * ClassCastException.
     */
    private fun items(f: Fragment) = (f.requireView().all().filterIsInstance<RecyclerView>().first().adapter as DelegateAdapter).items

    private fun labels(profile: ProfileFragment) = items(profile).filterIsInstance<ChoiceItem>().map { it.label }

    @Test
    fun pickedCountryTakesEffect() {
        val users = GlobalContext.get().get<UserRepository>()
        users.setUserId("u1")
        val main = startMain()
        val profile = main.tab<ProfileFragment>(R.id.profile_tab)
        val wallet = main.getString(R.string.profile_wallet_button)
        val imprint = main.getString(R.string.legal_imprint_button)
        // Waits until the menu has loaded its wallet row, so the later absence of that row follows
        // from the country change and not from an unloaded list.
        waitFor { labels(profile).takeIf { wallet in it } }!!
        profile.requireView().tapOnScreen(main.getString(R.string.profile_settings_button))
        main.shown<SettingsFragment>().requireView().tapOnScreen(main.getString(R.string.country_settings_app_bar_title))
        val countries = main.shown<CountrySettingsFragment>()

        countries.requireView().tapOnScreen(Country.GERMANY.toString())
        assertEquals(Country.GERMANY, GlobalContext.get().get<SearchHistory>().getCurrent())
        assertEquals(listOf(Country.GERMANY.toString()), waitFor { items(countries).filterIsInstance<CountryItem>().filter { it.model.isChecked }.map { it.model.name } })
        // The account takes the country too, and the app reloads it.
        assertEquals("DE", waitFor { users.observeUserState().value?.countryCode?.takeIf { it == "DE" } })

        // Two back presses leave country settings and then settings, showing the profile fragment
        // again.
        main.onBackPressed(); main.onBackPressed()
        val menu = waitFor { labels(main.shown<ProfileFragment>()).takeIf { imprint in it } }!!
        assertEquals(false, wallet in menu)
    }
}

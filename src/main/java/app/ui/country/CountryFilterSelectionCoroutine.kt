package app.ui.country

import com.ixdabex.honeyandroid.ui.profile.settings.CountrySettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Announces the selected country for accessibility after a short delay.
suspend fun CountrySettingsFragment.announceCountrySelection(title: String) {
    delay(300)
    // View calls must run on the main thread, whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        binding.list.announceForAccessibility(title)
    }
}

package app.ui.country

import com.ixdabex.honeyandroid.ui.profile.settings.CountrySettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/** The announcement as the block the country list observer launches (a null text announces nothing). */
class CountryFilterSelectionCoroutine(
    private val fragment: CountrySettingsFragment,
    private val title: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.announceCountrySelection(title ?: return)
    }
}

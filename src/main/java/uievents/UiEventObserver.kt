package uievents

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import navigation.navigateSafely

/** Navigates the fragment to each destination its screen model emits; kind names the emitting screen. */
class UiEventObserver(val kind: Int, private val fragment: Fragment) : Observer<NavDirections?> {
    override fun onChanged(value: NavDirections?) {
        value?.let { fragment.findNavController().navigateSafely(it) }
    }
}

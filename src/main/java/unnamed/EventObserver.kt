package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.ixdabex.honeyandroid.MainActivity

/** Hides MainActivity's bottom navigation while the app event bus reports true. */
class EventObserver(private val kind: Int, private val target: MainActivity) : Observer<Boolean> {

    override fun onChanged(newSettings: Boolean) {
        val isHidden = newSettings

        // true hides the bottom navigation. GONE frees its layout space, which
        // INVISIBLE would not.
        val toolbarVisibility = if (!isHidden) View.VISIBLE else View.GONE
        target.binding.navigation.setVisibility(toolbarVisibility)
    }
}

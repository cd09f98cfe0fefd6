package app.ui2

import com.ixdabex.honeyandroid.BaseActivity
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/** Passes the soft keyboard's visibility on to the activity. */
class HoneyNetworkCallback(private val activity: BaseActivity) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        activity.onVisibilityChanged(isOpen)
    }
}

package popupwebview

import android.os.Message
import androidx.lifecycle.ViewModel

/** Holds the window-creation message of a page's popup until the popup dialog takes it. */
class PopUpWebViewModel : ViewModel() {
    var pendingMessage: Message? = null
}

package app.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixdabex.honeyandroid.R

class WebNavigationState {
    /**
     * Progress state knowledge for the core web view, 0 - 100.
     */
    val progressValue = MutableLiveData(0)
    /**
     * Both names refer to the same MutableLiveData, so writes through either reach the same
     * observers.
     */
    val progress = progressValue
    /**
     * True below 100; for example, 99 gives true and 100 gives false.
     */
    val progressLoading = progress.map {
        it < 100
    }

    /**
     * When true the web view is able to take another step backwards in the page stack.
     */
    val canGoBackValue = MutableLiveData(false)
    val canGoBack = canGoBackValue
    val canGoBackColor = canGoBack.map {
        // Yields a color resource id, not a resolved color value.
        if (it) R.color.honey_ui_grey800 else R.color.honey_ui_grey300
    }

    /**
     * When true the web view is able to take another step forward in the page stack.
     */
    val canGoForwardValue = MutableLiveData(false)
    val canGoForward = canGoForwardValue
    val canGoForwardColor = canGoForward.map {
        if (it) R.color.honey_ui_grey800 else R.color.honey_ui_grey300
    }

    val titleValue = MutableLiveData<String>()
    val title = titleValue

    /**
     * Event - page should reload.
     */
    val reloadValue = MutableLiveData<Unit>()
    val reload = reloadValue

    /**
     * Event - page should traverse backwards in its history stack.
     */
    val goBackValue = MutableLiveData<Unit>()
    val goBack = goBackValue

    /**
     * Event - page should traverse forwards in its history stack.
     */
    val goForwardValue = MutableLiveData<Unit>()
    val goForward = goForwardValue
}

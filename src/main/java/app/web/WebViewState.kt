package app.web

import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixdabex.honeyandroid.R

/**
 * Contains the [progress], [canGoBack], [canGoForward] and [url] of a Web Fragment, each with a
 * read-only view.
 *
 * @property progress The current progress of the WebView, between 0 and 100, includes 100 (100 represents 100%).
 * @property canGoBack `true` if the WebView has history items to navigate back.
 * @property canGoForward `true` if the WebView has history items to navigate forward.
 * @property progressBelowFull `true` when the web content is still loading.
 * @property backButtonColor App color used to indicate if its possible to go back to previously
 * visited web pages.
 * @property forwardButtonColor App color used to indicate if its possible to go forward to
 * previously visited web pages.
 */
class WebViewState : BaseObservable() {
    /**
     * Ranges from 0 to 100 inclusive; 100 means fully loaded.
     */
    val progress = MutableLiveData(0)
    val progressLiveData: LiveData<Int> = progress
    /**
     * Only 100 counts as loaded: 99 maps to true, 100 to false. Derived values are only recomputed
     * while they have an active observer.
     */
    val progressBelowFull: LiveData<Boolean>
    val canGoBack = MutableLiveData(false)
    val canGoBackLiveData: LiveData<Boolean> = canGoBack
    /**
     * Holds a color resource id, not a resolved color value.
     */
    val backButtonColor: LiveData<Int>
    val canGoForward = MutableLiveData(false)
    val canGoForwardLiveData: LiveData<Boolean> = canGoForward
    val forwardButtonColor: LiveData<Int>
    /**
     * Has no initial value, so observers receive nothing until a url is set.
     */
    val url = MutableLiveData<String>()
    val urlLiveData: LiveData<String> = url
    /**
     * The request LiveData carry no data; each assignment is itself the signal to observers.
     */
    val reloadRequest = MutableLiveData<Unit>()
    val reloadRequestLiveData: LiveData<Unit> = reloadRequest
    val backRequest = MutableLiveData<Unit>()
    val backRequestLiveData: LiveData<Unit> = backRequest
    val forwardRequest = MutableLiveData<Unit>()
    val forwardRequestLiveData: LiveData<Unit> = forwardRequest
    val closeEvent = MutableLiveData<Unit>()

    init {
        // Map [progress] to boolean value true if tha web content is still loading.
        progressBelowFull = progressLiveData.map { upstream -> upstream < 100 }

        // Map [canGoBack] to grey800 color or grey300 color.
        backButtonColor = canGoBackLiveData.map { upstream ->
            if (upstream) R.color.grey800 else R.color.grey300
        }

        // Map [canGoForward] to grey800 color or grey300 color.
        forwardButtonColor = canGoForwardLiveData.map { upstream ->
            if (upstream) R.color.grey800 else R.color.grey300
        }
    }
}

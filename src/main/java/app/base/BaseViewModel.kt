package app.base

import androidx.lifecycle.ViewModel

/** A view model that screens can ask to reload: onRefresh is the hook subclasses override. */
open class BaseViewModel : ViewModel() {
    open fun onRefresh() {}
}

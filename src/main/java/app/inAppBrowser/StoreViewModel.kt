/*
 * A view model that only holds the store directory API, with no state or methods.
 */
package app.inAppBrowser

import androidx.lifecycle.ViewModel
import app.repository.StoreDirectoryApi

class StoreViewModel(
    val storeRepository: StoreDirectoryApi
) : ViewModel()

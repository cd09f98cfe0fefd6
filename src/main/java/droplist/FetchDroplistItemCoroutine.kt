/*
 * Loads the product on viewModelScope, keeping isSaving true during the load. A successful
 * non-null result goes to productState, while failures and null values leave it unchanged.
 */
package droplist

import androidx.lifecycle.viewModelScope
import app.network.Result
import app.store2.DroplistFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun DroplistItemCollectionsViewModel.fetchDroplistItem(productId: String) = viewModelScope.launch {
    isSaving.value = true

    // Passes both the argument and the view model's own productId, and runs the load on the IO
    // dispatcher.
    val result = droplistRepository.loadDroplistItem(productId, this@fetchDroplistItem.productId, Dispatchers.IO)

    if (result is Result.Success) {
        val responseValue = result.value as DroplistFragment?
        if (responseValue != null) {
            productState.value = responseValue
        }
    }
    isSaving.value = false
}

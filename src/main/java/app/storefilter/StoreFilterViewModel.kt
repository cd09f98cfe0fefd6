/*
 * Holds the store filter's search query as LiveData, starting empty.
 */
package app.storefilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StoreFilterViewModel : ViewModel() {
    val query = MutableLiveData("")
}

/*
 * Holds the brand search text as LiveData, starting empty.
 */
package brands.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BrandFilterViewModel: ViewModel() {

    val query = MutableLiveData("")

}

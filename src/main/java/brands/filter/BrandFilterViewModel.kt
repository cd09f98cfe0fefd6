package brands.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel as a1_2

class BrandFilterViewModel: a1_2() {

    /**
     * Starts as an empty string, so it holds a non-null value from the start.
     */
    val query = MutableLiveData("")

}

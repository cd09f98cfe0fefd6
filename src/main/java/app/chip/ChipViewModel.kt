/*
 * Holds a chip's label and click action, plus checked and enabled flags that both start false.
 * Internal mutable LiveData backs the read-only public views of those flags.
 */
package app.chip

import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ChipViewModel(
    val name: String,
    val onClickAction: () -> Unit
): BaseObservable() {

    internal val mutableChecked = MutableLiveData(false)
    internal val mutableEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    val checked: LiveData<Boolean> = mutableChecked

    val enabled: LiveData<Boolean> = mutableEnabled

}

package app.ui.textstate

import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

/**
 * Object that offers a single observable text state that can be reused across multiple data bindings.
 *
 * Set your text to the [textState] variable and bind to it to the text-related variables in your data binder.
 * The constructor argument is not used.
 */
class TextBindingState @JvmOverloads constructor(
    @Suppress("UNUSED_PARAMETER") flags: Int = 0
) : BaseObservable() {

    /**
     * Transparent color resource.
     */
    val resourceId: Int? = android.R.color.transparent

    /**
     * Live variable that will broadcast the text to set to the field.
     */
    val textState = MutableLiveData<String?>(null)

    /**
     * The live text that is set.
     */
    val text: LiveData<String?> = textState

    /**
     * Whether [text] has anything to show.
     */
    val mappedText: LiveData<Boolean> = text.map { !it.isNullOrEmpty() }

}

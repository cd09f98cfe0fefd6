package events

import androidx.lifecycle.MutableLiveData

/** App-wide events for MainActivity: true hides its bottom navigation, false shows it again. */
object AppEventBus {
    val events = MutableLiveData<Boolean>()
}

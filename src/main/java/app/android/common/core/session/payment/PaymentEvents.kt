package app.android.common.core.session.payment

import androidx.lifecycle.MutableLiveData
import f.f.a.x0

/** Payment results that a screen posts for the screens waiting on them. */
object PaymentEvents {
    class Event<T> : MutableLiveData<T>() {
        fun post(value: T) = postValue(value)
    }

    val payPalNonce = Event<x0>()
}

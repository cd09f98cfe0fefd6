/*
 * Builds and reshapes LiveData streams. The pairing helpers keep the latest value from each source
 * in local variables and emit a fresh Pair whenever either source fires. Other helpers suppress
 * repeated values, wrap the lifecycle map and switch helpers, observe a single delivery, and
 * report whether the caller is on the main thread.
 */
package app.livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.lifecycle.mapLiveData
import app.lifecycle.transformLiveData
import java.util.WeakHashMap

/**
 * The map holds its keys weakly, so an entry does not keep its key object alive.
 */
val timestamps = WeakHashMap<Any, Long>()

fun <T, U> LiveData<T>.combineLatest(b: LiveData<U>): MediatorLiveData<Pair<T?, U?>> {
    val result = MediatorLiveData<Pair<T?, U?>>()

    var storedA: T? = null
    var storedB: U? = null

    // Each source fills its own slot, and one that has not emitted yet stays null. For example, if
    // this emits 1 first, the result is (1, null).
    result.addSource(this) {
        storedA = it
        result.value = Pair(storedA, storedB)
    }
    result.addSource(b) {
        storedB = it
        result.value = Pair(storedA, storedB)
    }

    return result
}

fun <T> LiveData<T>.distinctUntilChanged(): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()

    var initialized = false

    result.addSource(this) {
        // The flag lets the first value through even when it equals the result's starting null.
        // After that, a value passes only if it is not equal to the last one sent.
        if (!initialized || result.value != it) {
            initialized = true
            result.value = it
        }
    }

    return result
}

fun <T, U> LiveData<T>.map(function: (T) -> U): MediatorLiveData<U> = mapLiveData(this) { function(it) }

fun <A, B> combineLatestRaw(a: MutableLiveData<A>, b: MutableLiveData<B>): MediatorLiveData<Pair<A?, B?>> {
    val result = MediatorLiveData<Pair<A?, B?>>()

    var storedA: A? = null
    var storedB: B? = null

    result.addSource(a) {
        storedA = it
        result.value = Pair(storedA, storedB)
    }
    result.addSource(b) {
        storedB = it
        result.value = Pair(storedA, storedB)
    }

    return result
}

val IS_MAIN_THREAD: Boolean
    get() {
        val mainLooper = Looper.getMainLooper()
        // This also reports true when there is no main looper at all.
        return mainLooper == null || mainLooper.thread == Thread.currentThread()
    }

fun <T, U> LiveData<T>.transform(function: (T) -> LiveData<U>): MediatorLiveData<U> = transformLiveData(this) { function(it) }

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // The observer removes itself after the first delivery, so later changes never reach
            // the wrapped observer.
            removeObserver(this)
        }
    })
}

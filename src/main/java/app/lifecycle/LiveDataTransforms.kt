package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData holding [function] applied to each value of [source]. */
fun <T, U> mapLiveData(source: LiveData<T>, function: (T) -> U): MediatorLiveData<U> =
    MediatorLiveData<U>().apply { addSource(source) { value = function(it) } }

/** Follows the LiveData that [function] gives for each value of [source] (switchMap). */
fun <T, U> transformLiveData(source: LiveData<T>, function: (T) -> LiveData<U>): MediatorLiveData<U> =
    MediatorLiveData<U>().apply {
        var current: LiveData<U>? = null
        addSource(source) { current?.let { removeSource(it) }; current = function(it).also { addSource(it) { v -> value = v } } }
    }

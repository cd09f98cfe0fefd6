package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData holding [function] applied to each value of [source]. */
fun <T, U> mapLiveData(source: LiveData<T>, function: (T) -> U): MediatorLiveData<U> =
    MediatorLiveData<U>().apply { addSource(source) { value = function(it) } }

/** Like [mapLiveData], for the sources that the app writes itself. */
fun <T, U> transformLiveData(source: LiveData<T>, function: (T) -> U): MediatorLiveData<U> = mapLiveData(source, function)

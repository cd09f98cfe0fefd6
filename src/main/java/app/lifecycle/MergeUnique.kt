package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Pairs the latest values of both sources once each has one; an equal pair is not emitted again. */
fun <A, B> LiveData<A>.mergeUnique(other: LiveData<B>): LiveData<Pair<A, B>> {
    val merged = MediatorLiveData<Pair<A, B>>()
    val update = {
        val a = value
        val b = other.value
        if (a != null && b != null && merged.value != Pair(a, b)) merged.value = Pair(a, b)
    }
    merged.addSource(this) { update() }
    merged.addSource(other) { update() }
    return merged
}

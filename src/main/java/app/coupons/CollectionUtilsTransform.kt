package app.coupons

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import bits.CollectionUtils

/** The source's values passed through [mapper]. */
fun <X, Y> CollectionUtils.transform(source: LiveData<X>, mapper: Function<X, Y>): LiveData<Y> = source.map { mapper.apply(it) }

/*
 * Extension helpers on CollectionUtils that build list delegates, map LiveData and set images;
 * each passes straight to one other call and uses no CollectionUtils state.
 */
package app.coupons

import android.widget.ImageView
import androidx.arch.core.util.Function
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.adapter.ClassDelegate
import app.view.ViewUtils
import bits.CollectionUtils

/** The delegate that shows items of [itemClass] in views of [viewClass]. */
fun CollectionUtils.classDelegate(itemClass: Class<*>, viewClass: Class<*>, owner: LifecycleOwner) = ClassDelegate(itemClass, viewClass, owner)

/**
 * The mapped LiveData runs mapper only while it has an active observer.
 */
fun <X, Y> CollectionUtils.map(source: LiveData<X>, mapper: Function<X, Y>): LiveData<Y> = source.map { mapper.apply(it) }

fun CollectionUtils.setImage(imageView: ImageView, resId: Int?) = ViewUtils.setImage(imageView, resId)

package app.shared.core.adapter

import androidx.lifecycle.LifecycleOwner

/** Pairs an item class with the row view (a [BindableView] with a (Context) constructor) that shows it. */
class AdapterItemBinder<T : Any, V>(
    val itemClass: Class<T>,
    val viewClass: Class<V>,
    val lifecycleOwner: LifecycleOwner,
)

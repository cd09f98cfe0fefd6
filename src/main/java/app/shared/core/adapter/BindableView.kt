package app.shared.core.adapter

import androidx.lifecycle.LifecycleOwner
import app.util.ObserverBag

/** A list row view that shows one item; observers it adds go into the bag, emptied when the row is rebound. */
interface BindableView<T> {
    fun bind(viewModel: T, lifecycleOwner: LifecycleOwner, disposable: ObserverBag)
}

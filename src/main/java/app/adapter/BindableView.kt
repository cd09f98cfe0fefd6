package app.adapter

import androidx.lifecycle.LifecycleOwner

/**
 * ClassDelegate calls bind for each item. DelegateAdapter calls onRecycled when the view is
 * recycled.
 */
public interface BindableView<T> {

    /**
     * Called when the bound view is recycled. Override this to add custom recycling properties
     */
    fun onRecycled()

    fun bind(item: T, lifecycleOwner: LifecycleOwner)
}

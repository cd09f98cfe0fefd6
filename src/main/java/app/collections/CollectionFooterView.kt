/*
 * Draws a collection footer as a button. bind stores the CollectionFooterItem in the binding, and
 * a click reads it back to navigate to the route createCollectionRoute builds for that collection.
 */
package app.collections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.ButtonBinding2

class CollectionFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), BindableView<Any> {

    @JvmField val binding: ButtonBinding2 = ButtonBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Reads the item when clicked rather than capturing it, so a reused view navigates for the
        // item it was last bound to; before any bind the click does nothing.
        binding.button.setOnClickListener {
            val collectionItem = binding.buttonState
            collectionItem?.doNavigation?.invoke(createCollectionRoute(collectionItem.collection))
        }
    }

    override fun bind(model: Any, lifecycleOwner: LifecycleOwner) {
        // Any model other than a CollectionFooterItem throws ClassCastException here.
        val item = model as CollectionFooterItem
        binding.lifecycleOwner = lifecycleOwner
        binding.buttonState = item
    }

    override fun onRecycled() {
    }
}

/*
 * Card view that shows one explore collection through data binding, for use as a bindable item in
 * a list. On construction it inflates the card layout into this frame, sets the frame to full
 * width and wrapped height, and makes the card root clickable through a ClickHandler. onRecycled
 * does nothing.
 */
package app.ui.collections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.clicks3.ClickHandler
import app.databinding.CardBinding

class CollectionsHeroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), BindableView<ExploreCollectionItem> {

    val binding = CardBinding.inflate(LayoutInflater.from(context), this, true).apply {
        this@CollectionsHeroView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.apply {
            isClickable = true
            setOnClickListener(ClickHandler(10, this@CollectionsHeroView))
        }
    }

    override fun bind(data: ExploreCollectionItem, lifecycleOwner: LifecycleOwner) {
        binding.apply {
            setViewModel(data)
            // With the owner set, the item's LiveData states keep the bound card views up to date.
            this.lifecycleOwner = lifecycleOwner
        }
    }

    override fun onRecycled() {
        // Nothing to do.
    }

}

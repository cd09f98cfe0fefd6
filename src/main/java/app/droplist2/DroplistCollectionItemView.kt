/*
 * Inflates the collection row layout into this frame and binds a DroplistCollectionItem to it. The
 * tap listener is set once in init, but bind can run many times as the row is reused. Because of
 * this, the listener reads whichever item is currently bound each time it fires.
 */
package app.droplist2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import databinding.DroplistCollectionItemsBinding
import com.ixdabex.honeyandroid.R

class DroplistCollectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr), BindableView<DroplistCollectionItem> {

    val binding: DroplistCollectionItemsBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DroplistCollectionItemsBinding.inflate(layoutInflater, this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Before the first bind, viewModel is null and a tap does nothing.
        val clickListener = View.OnClickListener {
            binding.viewModel?.let { item -> item.onItemClick(item.collectionId) }
        }
        binding.root.setOnClickListener(clickListener)
    }

    override fun onRecycled() {}

    override fun bind(viewModel: DroplistCollectionItem, lifecycleOwner: LifecycleOwner) {
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)

        // productCount picks the plural form and is also the format argument, so counts of 1 and 5
        // pick different forms.
        val quantifier = resources.getQuantityString(
            R.plurals.droplist_items, viewModel.productCount,
            viewModel.productCount
        )
        binding.itemCountText.text = quantifier
    }


    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}

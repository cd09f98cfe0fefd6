/*
 * Inflates the image gallery layout into this frame and binds a DroplistEverythingItem to it.
 * Setting the lifecycle owner lets bound LiveData updates reach the views, and the product count
 * is written into the label in plural form.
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
import app.databinding.ImageGalleryBinding
import com.ixdabex.honeyandroid.R

class DroplistEverythingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr), BindableView<DroplistEverythingItem> {

    val binding: ImageGalleryBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ImageGalleryBinding.inflate(layoutInflater, this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Reads the bound item at tap time, so a reused view reports the item bound last; before
        // any bind the tap is ignored.
        val clickListener = View.OnClickListener {
            binding.item?.let { item -> item.onItemClick(item.collection.collectionName) }
        }
        binding.root.setOnClickListener(clickListener)
    }

    override fun onRecycled() {}

    override fun bind(viewModel: DroplistEverythingItem, lifecycleOwner: LifecycleOwner) {
        binding.setItem(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)

        val quantifier = resources.getQuantityString(
            R.plurals.droplist_items, viewModel.productCount,
            viewModel.productCount
        )
        binding.label.text = quantifier
    }


    private companion object {
        /**
         * Passed as defStyleAttr; zero means no default style attribute is applied.
         */
        private const val DEFAULT_VALUE = 0
    }
}

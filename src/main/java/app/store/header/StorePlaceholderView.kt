/*
 * Displays a StorePlaceholderItem by inflating its layout and adds no behaviour of its own.
 */
package app.store.header

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.RootLayoutBinding as StoreHeaderPlaceholderViewBinding

class StorePlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DataBindingView<StoreHeaderPlaceholderViewBinding, StorePlaceholderItem>(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this view during construction.
     */
    override val binding: StoreHeaderPlaceholderViewBinding =
        StoreHeaderPlaceholderViewBinding.inflate(LayoutInflater.from(context), this, true)
}

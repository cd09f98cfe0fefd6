/*
 * Shows the empty followed-stores state, typed to EmptyStoresFollowedItem, by inflating its layout
 * into itself through data binding.
 */
package store.followed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.adapter.DataBindingView
import app.databinding.SimpleViewBinding
import com.ixdabex.honeyandroid.R

class EmptyStoresFollowedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DataBindingView<SimpleViewBinding, EmptyStoresFollowedItem>(context, attrs, defStyleAttr) {

    /**
     * Inflated during construction with attach set to true, so the layout becomes a child of this
     * view without a separate add.
     */
    override val binding: SimpleViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.empty_stores_followed_view,
            this,
            true,
        )
}

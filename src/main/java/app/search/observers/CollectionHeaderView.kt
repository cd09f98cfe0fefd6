/*
 * Header view for a collection that inflates its logo layout into itself and is bound to a
 * LinkItemViewModel through DataBindingView.
 */
package app.search.observers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.DataBindingView
import databinding.CollectionHeaderLogoBinding as CollectionHeaderHoneyLogoBinding

class CollectionHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DataBindingView<CollectionHeaderHoneyLogoBinding, LinkItemViewModel>(context, attrs, defStyle) {

    override val binding: CollectionHeaderHoneyLogoBinding =
        CollectionHeaderHoneyLogoBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Taps on the custom icon go to whatever click listener is set on this header view, so one
        // listener handles both.
        binding.customIcon.setOnClickListener { performClick() }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}

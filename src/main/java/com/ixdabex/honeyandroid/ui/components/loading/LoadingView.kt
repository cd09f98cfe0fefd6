/*
 * Fills its parent with a loading layout whose text comes from a bound TextBindingState. bind must
 * run before setLoadingMessage, because the message is written into the bound state's textState
 * rather than into the view.
 */
package com.ixdabex.honeyandroid.ui.components.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import app.adapter.BindableView
import app.databinding.SectionBinding
import app.ui.textstate.TextBindingState

/**
 * View for displaying loading state information
 */

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
),
    BindableView<TextBindingState> {

    val binding: SectionBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.loading_layout_view, this,
        true
    )

    init {
        // Set after the binding inflates, so the loading layout fills the whole parent unless the
        // parent replaces these params when the view is added.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onRecycled() {
        // NOOP.
    }

    override fun bind(viewModel: TextBindingState, lifecycleOwner: LifecycleOwner) {
        binding.setSectionState(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)
    }

    fun setLoadingMessage(message: String?) {
        // Before bind, sectionState is null and the safe calls drop the message.
        binding.sectionState?.textState?.value = message
    }
}

/*
 * Places an inflated data-binding layout inside a FrameLayout that fills its parent. A caller
 * attaches a ViewEvent and a lifecycle owner through bind, and setLoadingMessage then writes into
 * that bound ViewEvent.
 */
package com.ixdabex.honeyandroid.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.SectionBinding as LoadingLayoutViewBinding
import com.ixdabex.honeyandroid.feature.loading.ViewEvent
import com.ixdabex.honeyandroid.view.BindableView

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<ViewEvent> {

    /**
     * Passing this view with attachToParent true adds the inflated layout as a child while the
     * view is being constructed, before the init block runs.
     */
    val binding: LoadingLayoutViewBinding = LoadingLayoutViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(viewModel: ViewEvent, lifecycleOwner: LifecycleOwner) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Set loading view text
     * @param loadingMessage text that is going to be set
     */
    fun setLoadingMessage(loadingMessage: String?) {
        // Before bind is called the binding has no viewModel, so the message is dropped without
        // error.
        binding.viewModel?.let { it.message.value = loadingMessage }
    }

    /**
     * Nothing is released here, so the last bound ViewEvent and lifecycle owner stay on the
     * binding.
     */
    override fun unbind() {}
}

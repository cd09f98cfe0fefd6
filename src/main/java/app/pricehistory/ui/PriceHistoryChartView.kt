/*
 * A LinearLayout that shows the product action layout for a PriceHistoryViewModel. bind stores the
 * model and lifecycle owner and copies the product view model's loading flag into the price
 * history model. It also wires the action button to the model's click listener and passes
 * change-type updates to an ObserverDispatcher built with this view. The setters switch the detail
 * rows on or off, set the icon drawable and set the header icon's tint.
 */
package app.pricehistory.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import androidx.lifecycle.Observer
import app.databinding.ProductActionBinding
import observers.ObserverDispatcher
import androidx.appcompat.content.res.AppCompatResources

class PriceHistoryChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr), BindableView<PriceHistoryViewModel> {
    val binding: ProductActionBinding
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: PriceHistoryViewModel? = null

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this layout, so
     * binding is usable before bind or any setter runs.
     */
    init {
        binding = ProductActionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onRecycled() {
        //no-op
    }

    override fun bind(model: PriceHistoryViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = model
        this.lifecycleOwner = lifecycleOwner
        // The observer lasts until lifecycleOwner is destroyed. As with any LiveData observer, it
        // first receives the current loading value once the owner is started.
        model.productViewModel.isLoading.observe(
            lifecycleOwner,
            Observer { model.isLoading.value = it }
        )
        binding.actionButton.setOnClickListener(model.onClickListener)
        model.priceChangeTypeView.observe(lifecycleOwner,
            ObserverDispatcher(8, this))
    }

    fun setDataVisible(visibly: Boolean) {
        binding.apply {
            footerInclude.text.visibility = if (visibly) View.VISIBLE else View.GONE
            divider.visibility = if (visibly) View.VISIBLE else View.GONE
            subtitleText.visibility = if (visibly) View.VISIBLE else View.GONE
            // Only hiding edits constraints. The container's current set is cloned, the title's
            // start and end constraints are cleared, and the set is applied back.
            if (!visibly) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.container)
                constraintSet.clear(binding.titleText.id, ConstraintSet.START)
                constraintSet.clear(binding.titleText.id, ConstraintSet.END)
                constraintSet.applyTo(binding.container)
            }
        }
    }

    fun setChartIcon(@DrawableRes drawableRes: Int) {
        binding.iconImage.setImageDrawable(
            AppCompatResources.getDrawable(context, drawableRes)
        )
    }

    fun setTintColor(@ColorRes tintColor: Int) {
        binding.headerInclude.icon.backgroundTintList =
            AppCompatResources.getColorStateList(context, tintColor)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

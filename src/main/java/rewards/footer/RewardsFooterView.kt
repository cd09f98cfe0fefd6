/*
 * Rewards footer that inflates its layout by hand, checks that its learn-more and terms text views
 * exist, and wires a click handler to each. When a view model is rendered, only the learn-more
 * text is bound from it, observed under the given lifecycle owner and observer bag; the terms view
 * keeps whatever text its layout gives it.
 */
package rewards.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.click.ClickHandler
import app.text.BindableFrameLayout
import app.theme.ThemeUtils
import app.ui.listeners.ActionClickListener
import app.util.ObserverBag
import com.ixdabex.honeyandroid.R
import ui.binding.TitleViewHolder

class RewardsFooterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BindableFrameLayout<RewardsFooterViewModel>(context, attributeSet, defStyle) {

    val binding: TitleViewHolder = run {
        // With attachToRoot false, inflate returns the layout's own root, which is what the child
        // lookups below search; addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.iab_rewards_footer_view, this, false)
        addView(view)
        view.run {
            // A missing id fails at construction with a NullPointerException naming the resource,
            // not later on a click.
            val tv0 = ViewBindings.findChildViewById<TextView>(this, R.id.learn_more) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.learn_more)))
            val tv1 = ViewBindings.findChildViewById<TextView>(this, R.id.terms_apply) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.terms_apply)))
            // A layout root that is not a ConstraintLayout throws a ClassCastException here.
            this as ConstraintLayout
            // Order matters: the first argument becomes learnMore and the second termsApply.
            TitleViewHolder(tv0, tv1)
        }
    }

    /**
     * Init blocks run after the property initialisers above them, so binding is ready here.
     */
    init {
        binding.run {
            learnMore.setOnClickListener(ClickHandler(6, this@RewardsFooterView))
            termsApply.setOnClickListener(ActionClickListener(3, this@RewardsFooterView, context))
        }
    }

    override fun renderViewModel(viewModel: RewardsFooterViewModel, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        with (viewModel as RewardsFooterViewModel) {
            ThemeUtils.bindText(binding.learnMore, learnMoreText, lifecycleOwner, disposable)
        }
    }
}

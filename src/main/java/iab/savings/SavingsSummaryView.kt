/*
 * Renders a savings summary card from a SavingsSummaryViewModel: an icon, a title, a description
 * hidden when its text is empty, a checkout button and a retry link. The init block inflates the
 * card, checks that each required child exists and keeps them in a binding. It then routes the
 * button and link clicks to callbacks on whatever view model is current when the click happens.
 * renderViewModel connects the view model's live values to those children, passing the lifecycle
 * owner and ObserverBag along to each binding helper.
 */
package iab.savings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import app.checkout.observers.FSRunMetadata as FsRunMetadata
import app.text.BindableFrameLayout
import app.text.StringResourceModel
import app.util.ObserverBag
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import com.paypal.uicomponents.UiLink
import bindings.bindImage
import androidx.lifecycle.map as mapValue
import bindings.bindText
import bindings.setButtonText
import ui.binding.SavingsSummaryViewBinding
import androidx.viewbinding.ViewBindings
import bindings.bindVisibility

class SavingsSummaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        structureStyle: Int = DEFAULT_STYLE
) : BindableFrameLayout<SavingsSummaryViewModel>(context, attrs, structureStyle) {
    val binding: SavingsSummaryViewBinding

    init {
        // The layout is inflated without attaching and then added explicitly, so the card becomes
        // a child of this layout.
        val root = LayoutInflater.from(context).inflate(R.layout.iab_savings_summary_view, this, false)
        addView(root)
        // Tracks the id reported when a required child view is missing
        var missingId = R.id.description
        var views: SavingsSummaryViewBinding? = null
        val description = ViewBindings.findChildViewById(root, R.id.description) as TextView?
        if (description != null) {
            missingId = R.id.go_to_checkout
            val goToCheckout = ViewBindings.findChildViewById(root, R.id.go_to_checkout) as UiButton?
            if (goToCheckout != null) {
                missingId = R.id.retry
                val retry = ViewBindings.findChildViewById(root, R.id.retry) as UiLink?
                if (retry != null) {
                    missingId = R.id.savings
                    val savings = ViewBindings.findChildViewById(root, R.id.savings) as TextView?
                    if (savings != null) {
                        missingId = R.id.savings_image
                        val savingsImage = ViewBindings.findChildViewById(root, R.id.savings_image) as ImageView?
                        if (savingsImage != null) {
                            // The layout root is expected to be a CardView
                            root as CardView
                            views = SavingsSummaryViewBinding(description, goToCheckout, retry, savings, savingsImage)
                        }
                    }
                }
            }
        }
        // Lookups stop at the first missing child, and missingId still holds that child's id when
        // the exception is built.
        binding = views ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        // viewModel is read at click time, so when it is null the click does nothing.
        binding.goToCheckout.setOnClickListener { viewModel?.onStoreSelected?.invoke(FsRunMetadata.GO_TO_CHECKOUT) }
        // Retry calls the view model's storeLoader, again only if a view model is set.
        binding.retry.setOnClickListener { viewModel?.storeLoader?.invoke() }
    }

    override fun renderViewModel(viewModel: SavingsSummaryViewModel, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        binding.savingsImage.bindImage(viewModel.iconRes, lifecycleOwner, disposable)
        binding.savings.bindText(viewModel.savingsTitle, lifecycleOwner, disposable)
        binding.description.bindText(viewModel.descriptionText, lifecycleOwner, disposable)
        // The description is shown only while its resolved text has at least one character, and it
        // is re-evaluated on each new description value.
        binding.description.bindVisibility(viewModel.descriptionText.mapValue { it.resolve(context).length > 0 }, lifecycleOwner, disposable)
        // This is set once rather than observed. A negative savingsAmount, such as -2.5, selects
        // the return-to-checkout text, while zero or any positive amount selects go-to-checkout.
        binding.goToCheckout.setButtonText(if (viewModel.savingsAmount < 0f) StringResourceModel(R.string.iab_savings_summary_return_to_checkout) else StringResourceModel(R.string.iab_savings_summary_go_to_checkout))
        // The retry link's visibility follows findSavingsReady directly.
        binding.retry.bindVisibility(viewModel.findSavingsReady, lifecycleOwner, disposable)
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}

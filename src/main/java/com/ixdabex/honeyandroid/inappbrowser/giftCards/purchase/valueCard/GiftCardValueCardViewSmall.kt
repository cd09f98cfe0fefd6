/*
 * Displays a gift card's store and value in a small frame. The generated layout is inflated and
 * attached to this view as soon as it is constructed. bind() then connects each text field to the
 * matching source on the item, scoped to the lifecycle owner and bag the caller passes in.
 */
package com.ixdabex.honeyandroid.inappbrowser.giftCards.purchase.valueCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.shared.core.adapter.BindableView
import bindings.bindText
import app.shared.core.iab.databinding.IabGiftCardValueCardSmallViewBinding
import app.util.ObserverBag as DisposableBag
import app.shared.core.iab.giftcards.purchase.valuecard.GiftCardItem
import android.widget.FrameLayout

/**
 * Small card view showing the store and the value of a gift card.
 */
class GiftCardValueCardViewSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    BindableView<GiftCardItem> {

    val binding = IabGiftCardValueCardSmallViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both fields are registered with the same lifecycle owner and bag, so their lifetime is
     * decided by the caller.
     */
    override fun bind(viewModel: GiftCardItem, lifecycleOwner: LifecycleOwner, disposable: DisposableBag) {
        binding.store.bindText(viewModel.store, lifecycleOwner, disposable)
        binding.value.bindText(viewModel.value, lifecycleOwner, disposable)
    }
}

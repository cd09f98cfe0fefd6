/*
 * Binds one deal collection into a deal card: store name, description, first product image,
 * accessibility text and a click listener. Every bind also reports the collection and its position
 * through viewListener, so that event fires again each time the card is rebound.
 */
package storefront.sale

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollectionType
import app.databinding.DealInfoBaseBinding
import app.format.getPercentNoDecimal as formatPercentOff

class StoreSaleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<DealInfoBaseBinding, StoreSaleItemViewModel>(context, attrs, defStyleAttr) {

    override val binding: DealInfoBaseBinding =
        DealInfoBaseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(viewModel: StoreSaleItemViewModel, lifecycleOwner: LifecycleOwner) {
        // Returns before touching the binding when the LiveData is empty. A recycled card then
        // keeps the previous collection's text and listener.
        val dealCollection = viewModel.collectionLiveData.value ?: return
        binding.lifecycleOwner = lifecycleOwner
        val position = viewModel.position
        viewModel.viewListener(dealCollection, position)
        val isCategorySale = dealCollection.collectionType == StorefrontDealCollectionType.CATEGORY_SALE
        val hasCategoryLabel = !dealCollection.meta?.categoryLabel.isNullOrEmpty()
        binding.dealStoreName.text = viewModel.collectionLiveData.value?.meta?.storeName ?: ""
        // The formatted sale sentence is used only for CATEGORY_SALE collections with a non-empty
        // categoryLabel. Any other type, or a missing label, shows collectionTitle. The percent
        // here comes from modeValue, while the accessibility text uses maxValue.
        binding.dealDescription.text = if (isCategorySale && hasCategoryLabel)
            context.getString(R.string.global_search_store_sale_carousel_collection_sale_description, dealCollection.modeValue?.formatPercentOff(), dealCollection.meta?.categoryLabel)
        else dealCollection.collectionTitle

        // Only the first product's image is used. An empty or missing product list gives a null
        // URL.
        binding.setImageUrl(
            dealCollection.meta?.products?.getOrNull(0)?.imageUrl
        )
        binding.setAccessibilityText(
            context.getString(
                R.string.global_search_category_sale_deal_talkback_content_description,
                dealCollection.maxValue?.formatPercentOff(),
                dealCollection.collectionTitle
            )
        )
        // A new DealClickListener replaces the previous one on each bind, carrying this bind's
        // view model and collection.
        setOnClickListener(
            DealClickListener(
                0,
                viewModel,
                dealCollection
            )
        )
    }
}

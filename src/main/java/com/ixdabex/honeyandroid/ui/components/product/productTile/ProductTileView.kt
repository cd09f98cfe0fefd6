/*
 * Renders one product tile from a ProductTileViewModel. bind pushes the model into the data
 * binding, loads the image with Glide, styles the prices and binds the badge, then branches on
 * tile type. Droplist tiles wire the wishlist button, while other tiles show variant text and a
 * save icon that setupSaveButton redraws whenever the droplist repository's loading LiveData
 * emits. Taps on the tile and on the save icon reach whichever model is bound at tap time.
 * Observers added in bind are removed on the next bind or when the view detaches.
 */
package com.ixdabex.honeyandroid.ui.components.product.productTile

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.adapter.BindableView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.ixdabex.honeyandroid.R
import databinding.ProductTileViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.appcompat.app.AppCompatActivity
import app.format.DensityUtils
import app.deals.mapping.toProductPayload
import app.productTile.ProductTileViewModel
import app.productTile.TileType
import clicklisteners.ViewClickListener

class ProductTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    BindableView<ProductTileViewModel> {
    val binding: ProductTileViewBinding =
        ProductTileViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    /**
     * The loading LiveData last observed in bind, kept so a rebind can detach loadingObserver from
     * it before subscribing to the new one.
     */
    private var loadingData: LiveData<*>? = null
    /**
     * One instance shared across binds, so removeObserver in bind can find and detach it; each
     * emission, whatever its value, redraws the save icon.
     */
    private val loadingObserver = Observer<Any?> { setupSaveButton() }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val productTileClickListener =
            View.OnClickListener {
                // Resolved on each click, so it reaches the model from the latest bind; before any
                // bind the model is null and the click does nothing.
                binding.viewModel?.onTileClicked()
            }
        binding.root.setOnClickListener(productTileClickListener)
    }

    // Shows at most two variant labels; any other count leaves the text empty.
    private fun setupVariantInfo(viewModel: ProductTileViewModel) {
        if (!viewModel.hasVariants) {
            binding.reviewCountView.text = null
            return
        }

        // Each selected (code, value) pair maps through VARIANT_LABELS to a formatted string, or
        // to null when the code has no label, so the list keeps one entry per selected variant.
        val variantInfo: String? =
            viewModel.selectedVariants?.map { variant ->
                val (code, value) = variant

                @StringRes
                val formatter = ProductTileViewModel.VARIANT_LABELS[code]

                formatter?.let {
                    resources.getString(it, value)
                }
            }?.let { formattedVariants ->
                when (formattedVariants.size) {
                    // Two entries are joined through the variants_info_format resource, first and
                    // second in selection order.
                    2 ->
                        resources.getString(
                            R.string.variants_info_format,
                            formattedVariants[0],
                            formattedVariants[1],
                        )

                    1 ->
                        formattedVariants[0]

                    else -> null
                }
            }

        binding.reviewCountView.text = variantInfo
    }

    companion object {
        const val INITIAL_VALUE = 0

        // Unwraps ContextThemeWrapper layers until the hosting activity is reached.
        @JvmStatic
        fun getFragmentActivity(context: Context?): FragmentActivity? {
            // AppCompatActivity is itself a ContextThemeWrapper, so its case must come first or an
            // activity would be unwrapped past itself; any other context type yields null.
            return when (context) {
                is AppCompatActivity -> context
                is ContextThemeWrapper -> getFragmentActivity(context.baseContext)
                else -> null
            }
        }
    }

    override fun onRecycled() {
    }

    override fun bind(
        viewModel: ProductTileViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Without product data the method returns before setting the binding's model or touching
        // any view.
        val product = viewModel.productData.value ?: return

        binding.run {
            this.viewModel = viewModel
            this.lifecycleOwner = lifecycleOwner
            // Held until the view leaves the window (onDetachedFromWindow) or the owner is destroyed.
            viewModel.idParser.value.observeBusy().observe(lifecycleOwner, viewModel.localeObserver)

            // Runs the same onAction callback that a tap on the save icon runs, once for every
            // bind.
            viewModel.onAction?.invoke()
            viewModel.trackInteraction("view")

            // Product Image handling
            val productImage: ImageView = productTileImage
            val imageUrl = viewModel.productData.value?.imageUrlPrimary
            // With a null or empty URL no load is started and the ImageView is cleared.
            if (!imageUrl.isNullOrEmpty()) {
                // Crops to fill the view before rounding, so the 3dp corners fall on the visible
                // edges; the placeholder shows until the crossfade replaces it.
                Glide.with(productImage.context)
                    .load(imageUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            DensityUtils.dpToPx(3),
                        ),
                    ).transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.rounded_corners_placeholder)
                    .priority(Priority.HIGH)
                    .into(productImage)
            } else {
                // Clearing cancels any request started by an earlier bind, so a late image cannot
                // land in a tile that now has no URL.
                Glide.with(productImage.context).clear(productImage)
                productImage.setImageDrawable(null)
            }

            val originalPriceView = originalPriceView

            // Only a list price above the current one counts as a discount: list 50 with current
            // 40 strikes through and greys the list price, while 40 and 40 take the else branch.
            if (product.priceList > product.priceCurrent) {
                val flags = originalPriceView.paintFlags
                originalPriceView.paintFlags = flags or Paint.STRIKE_THRU_TEXT_FLAG
                originalPriceView.setTextAppearance(R.style.Body_2)
                originalPriceView.setTextColor(
                    ContextCompat.getColor(originalPriceView.context, R.color.grey500),
                )
                originalPriceView.contentDescription =
                    originalPriceView.context.getString(
                        R.string.collection_product_item_view_list_price_talkback_content_description,
                        product.formattedPriceList,
                    )
            } else {
                val flags = originalPriceView.paintFlags
                originalPriceView.paintFlags = flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                originalPriceView.setTextAppearance(R.style.Title_1)
                originalPriceView.setTextColor(ContextCompat.getColor(originalPriceView.context, R.color.grey900))
                originalPriceView.contentDescription = null
            }

            // Uses the same discount test as above; without a discount the current price gets no
            // special spoken text.
            priceView.contentDescription =
                if (product.priceList > product.priceCurrent) {
                    context.getString(
                        R.string.collection_product_item_view_current_price_talkback_content_description,
                        product.formattedPriceCurrent,
                    )
                } else {
                    null
                }

            badgeView.bind(
                viewModel.comparison,
                lifecycleOwner,
            )

            // Droplist tiles get a wishlist click handler and skip variant text and the save icon;
            // every other type gets those plus the loading subscription.
            if (viewModel.type == TileType.DROPLIST) {
                val payload = toProductPayload(viewModel.model)
                viewModel.source?.let { source ->
                    if (payload != null) {
                        wishlistButton.setOnClickListener {
                            ViewClickListener(1, source, payload, this@ProductTileView).onClick(it)
                        }
                    }
                }
            } else {
                this@ProductTileView.setupVariantInfo(viewModel)
                setupSaveButton()

                val repo = viewModel.droplistRepository()
                // Detaching first keeps a recycled tile from stacking observers from earlier
                // binds.
                loadingData?.removeObserver(loadingObserver)
                loadingData = repo.observeLoading().apply { observe(lifecycleOwner, loadingObserver) }
            }
        }
    }

    /**
     * Called from bind and from loadingObserver. The collection flag has three states: true shows
     * smart-saved, false shows manual-saved, and null (or no bound model) shows not-watched with
     * the unsaved description.
     */
    fun setupSaveButton() {
        binding.run {
            val hasProduct: Boolean? = viewModel?.getCollectionFlag()
            val viewModel: ProductTileViewModel? = viewModel
            viewModel
                ?.takeIf { hasProduct != null }
                ?.run {
                    imageView.contentDescription = resources.getString(R.string.drop_list_icon_badge_remove)
                    if (hasProduct!!) {
                        imageView.setImageState(intArrayOf(R.attr.droplist_smart_saved), false)
                    } else {
                        imageView.setImageState(intArrayOf(R.attr.droplist_manual_saved), false)
                    }
                    hasProduct
                }
                ?: run {
                    imageView.contentDescription =
                        resources.getString(R.string.drop_list_icon_badge_unsaved)
                    imageView.setImageState(intArrayOf(R.attr.droplist_not_watched), false)
                }

            imageView.setOnClickListener {
                // Looked up at tap time, so it calls the action of the model bound then.
                this@run.viewModel?.onAction?.invoke()
            }
        }
    }

    override fun onDetachedFromWindow() {
        binding.viewModel?.run {
            this.idParser.value.observeBusy().removeObserver(this.localeObserver)
        }
        super.onDetachedFromWindow()
    }
}

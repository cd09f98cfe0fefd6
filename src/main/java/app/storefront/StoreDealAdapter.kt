/*
 * Shows a list of deal collections as one of three card layouts, picked by each collection's deal
 * type. getItemViewType turns the collection type into a view type constant. onCreateViewHolder
 * inflates the matching binding and gives the shared click callback to the holder.
 * onBindViewHolder fills that binding with text, product images and talkback descriptions, taken
 * from the collection's meta fragment and the optional storeInfo. When a card is attached to the
 * window, the collection stored in its binding during bind goes to the view callback; nothing here
 * notifies the adapter when deals or storeInfo change.
 */
package app.storefront

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.graphql3.StorefrontDealCollectionsQuery.Collection as Collection2
import app.store2.StoreFragment2
import app.databinding.ProductCardBinding
import app.databinding.ProductInfoBinding
import app.databinding.ShareDetailsBinding
import app.deals.percent.maxPercent
import app.deals.percent.talkbackPercent
import app.deals.products.collectionSaleProducts
import app.format.getPercentNoDecimal
import app.reward.ui.RewardIconSelector
import app.search.DealType
import app.storeinfo.getCouponsUiCount
import app.storeinfo.merchantName
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext
import storefront.sale.DealClickListener
import ui.loadInitials

/**
 * viewListener receives a card's collection each time that card is attached to the window;
 * clickListener is handed to every view holder.
 */
class StoreDealAdapter(
    viewListener: (Collection2) -> Unit,
    clickListener: (Boolean, Collection2, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at bind time only; while null, the merchant name and coupon count passed to the
     * formatted strings are null.
     */
    var storeInfo: StoreFragment2? = null
    private val onDealViewed = viewListener

    private val onDealAction = clickListener

    /**
     * Replaced as a whole by the caller, who must notify the adapter afterwards, because this
     * class never does.
     */
    var deals: List<Collection2> = emptyList()

    init {
        // Ids are stable per position, not per collection, because getItemId returns the index
        // itself (position 4 gives id 4).
        setHasStableIds(true)
    }

    override fun getItemCount() = deals.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * For example, STORE_SALE maps to 2, OFFER to 1 and CATEGORY_SALE to 0.
     */
    override fun getItemViewType(position: Int) = when(deals[position].collectionType) {
        DealType.OFFER -> OffersCarouselViewHolder.viewType
        DealType.STORE_SALE -> SaleCarouselViewHolder.viewType
        DealType.CATEGORY_SALE -> CategoryCarouselViewHolder.viewType
        // Other deal types get a view type that no holder is created for
        else -> 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the property once, so the whole bind uses the same store even if storeInfo is
        // reassigned meanwhile.
        val storeInfo = storeInfo
        val storeDeal = deals[position]
        when (holder.itemViewType) {
            SaleCarouselViewHolder.viewType -> {
                val viewHolder = holder as SaleCarouselViewHolder
                val merchantName = storeInfo?.let { it.merchantName() }
                viewHolder.apply {
                    binding.apply {
                        setImageUrl(merchantName)
                        setSubtitle(storeInfo?.getCouponsUiCount())
                        setBadge(storeDeal)
                        // Any link in this chain may be null, and then the percent arguments below
                        // are null.
                        val metaFragment = storeDeal.meta?.fragments?.storefrontDealCollectionMetaFragment
                        subtitleView.text = itemView.context.getString(
                            R.string.store_storefront_sale_deal_percent_off_text,
                            metaFragment?.maxPercent()?.getPercentNoDecimal()
                        )
                        // The first three sale products fill the three images; with fewer products
                        // getOrNull yields null, and loadInitials gets a null url.
                        imageView.loadInitials(metaFragment?.collectionSaleProducts()
                            ?.getOrNull(0)?.imageUrl, null)
                        iconView.loadInitials(metaFragment?.collectionSaleProducts()
                            ?.getOrNull(1)?.imageUrl, null)
                        thumbView.loadInitials(metaFragment?.collectionSaleProducts()
                            ?.getOrNull(2)?.imageUrl, null)

                        // With maxValue 0.625 the first argument becomes 62.5, truncated to 62,
                        // then 62 - 2 = 60, formatted as a percent.
                        setTitle(itemView.context.getString(
                            R.string.store_storefront_sale_talkback_content_description,
                            // Percentage rounded down to a multiple of 5
                            metaFragment?.maxValue?.let { (it * 100).toInt().let { percent -> percent - percent % 5 }.toString() }
                                ?.getPercentNoDecimal(),
                            metaFragment?.talkbackPercent()?.getPercentNoDecimal(),
                            storeInfo?.merchantName()
                        ))
                    }
                    // Calls the adapter's clickListener with the fixed flags true and false
                    // together with this collection.
                    itemView.setOnClickListener { listener(true, storeDeal, false) }
                }
            }
            OffersCarouselViewHolder.viewType -> {
                val viewHolder = holder as OffersCarouselViewHolder
                viewHolder.apply {
                    binding.apply {
                        setPriceInfo(storeDeal)
                        // pickByRegion chooses one of the two string resources; dependencyGetter
                        // looks up the RewardIconSelector through Koin on every access.
                        titleView.text = itemView.context.getString(
                            dependencyGetter.value.pickByRegion(
                                R.string.store_storefront_offers_earn_honey_gold_at_description,
                                R.string.store_storefront_offers_earn_honey_gold_at_description_paypal_legal,
                            ),
                            storeInfo?.merchantName()
                        )
                        // A null meta fragment or count turns into the text "null", because
                        // Kotlin's toString on a nullable value returns that string.
                        priceView.text = itemView.context.getString(
                            R.string.store_storefront_offers_shop_num_offers_text,
                            storeDeal.meta?.fragments?.storefrontDealCollectionMetaFragment?.count.toString()
                        )
                        setTitle(itemView.context.getString(
                            dependencyGetter.value.pickByRegion(
                                R.string.store_storefront_offers_deal_talkback_content_description,
                                R.string.store_storefront_offers_deal_talkback_content_description_paypal_legal,
                            ),
                            storeInfo?.merchantName(),
                            storeDeal.meta?.fragments?.storefrontDealCollectionMetaFragment?.count.toString()
                        ))
                    }
                    // Offers cards hand this holder and the collection to a DealClickListener
                    // instead of calling listener directly.
                    itemView.setOnClickListener(
                        DealClickListener(
                            1,
                            viewHolder,
                            storeDeal
                        )
                    )
                }
            }
            CategoryCarouselViewHolder.viewType -> {
                val viewHolder = holder as CategoryCarouselViewHolder
                val metaFragment = storeDeal.meta?.fragments?.storefrontDealCollectionMetaFragment
                // Only category sales with a non-empty label show that label as title; an empty or
                // missing label falls back to collectionTitle.
                val isCategorySaleAndHasCategoryLabel =
                    storeDeal.collectionType == DealType.CATEGORY_SALE && metaFragment?.categoryLabel?.isNotEmpty() == true
                viewHolder.apply {
                    binding.apply {
                        setStatus(storeDeal)
                        titleView.text = if (isCategorySaleAndHasCategoryLabel) {
                            metaFragment?.categoryLabel
                        } else {
                            storeDeal.collectionTitle
                        }
                        subtitleView.text = itemView.context.getString(
                            R.string.store_storefront_category_sale_deal_percent_off_text,
                            metaFragment?.maxPercent()?.getPercentNoDecimal()
                        )
                        // The subtitle receives the image url of the first sale product, or null
                        // when there is none.
                        setSubtitle(metaFragment?.collectionSaleProducts()
                            ?.getOrNull(0)?.imageUrl)
                        setTitle(itemView.context.getString(
                            R.string.store_storefront_category_sale_deal_talkback_content_description,
                            metaFragment?.talkbackPercent()?.getPercentNoDecimal(),
                            storeDeal.collectionTitle
                        ))
                    }
                    itemView.setOnClickListener { listener(true, storeDeal, false) }
                }
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every holder receives the same click callback.
        val onDealAction = onDealAction
        return when (viewType) {
            SaleCarouselViewHolder.viewType -> SaleCarouselViewHolder(
                ProductCardBinding.inflate(inflater, parent, false),
                onDealAction
            )
            OffersCarouselViewHolder.viewType -> OffersCarouselViewHolder(
                ProductInfoBinding.inflate(inflater, parent, false),
                onDealAction
            )
            CategoryCarouselViewHolder.viewType -> CategoryCarouselViewHolder(
                ShareDetailsBinding.inflate(inflater, parent, false),
                onDealAction
            )
            else -> throw IllegalArgumentException("ViewType must be VIEW_TYPE_ITEM")
        }
    }

    /**
     * Reads back the collection that bind stored through setPriceInfo, setBadge or setStatus; when
     * that value is null, run is skipped and no view is reported.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (when (holder.itemViewType) {
            OffersCarouselViewHolder.viewType ->
                (holder as OffersCarouselViewHolder).binding.mPriceInfo
            SaleCarouselViewHolder.viewType ->
                (holder as SaleCarouselViewHolder).binding.mBadge
            CategoryCarouselViewHolder.viewType ->
                (holder as CategoryCarouselViewHolder).binding.status
            else -> throw IllegalArgumentException("Invalid view type")
        })?.run(onDealViewed)
    }

    class OffersCarouselViewHolder(
        val binding: ProductInfoBinding,
        val listener: (Boolean, Collection2, Boolean) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Implements Lazy but caches nothing: each read of value asks Koin's global context again,
         * and isInitialized always returns true.
         */
        class KoinDependencyGetter: Lazy<RewardIconSelector> {
            override val value: RewardIconSelector
                get() = GlobalContext.get().get<RewardIconSelector>()

            override fun isInitialized() = true
        }

        /**
         * Each offers holder has its own getter, used by onBindViewHolder for the region-based
         * string choice.
         */
        val dependencyGetter = KoinDependencyGetter()

        companion object {
            const val viewType = 1
        }
    }

    class SaleCarouselViewHolder(
        val binding: ProductCardBinding,
        val listener: (Boolean, Collection2, Boolean) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType = 2
        }
    }

    class CategoryCarouselViewHolder(
        val binding: ShareDetailsBinding,
        val listener: (Boolean, Collection2, Boolean) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * The three holders use 0, 1 and 2; value 3 belongs to no holder.
             */
            const val viewType = 0
        }
    }
}

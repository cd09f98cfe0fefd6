/*
 * Shows the main sort and filter screen as a RecyclerView list whose rows are worked out once, at
 * construction, from the search metadata. Each row's view type is its FilterSection value. The
 * sort row and the price row have their own holders, and every other section shares a navigation
 * row holder. Binding reads the current sortSettings: the sort chips and the price slider report
 * edits as new settings through onSettingsChanged, while navigation rows show a summary of the
 * current selection and pass clicks to NavigationCallbacks. Because sortSettings is a public var,
 * a row shows a new value only after it is bound again.
 */
package app.productsort

import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import app.databinding.PriceRangeBinding as ProductSortAndFilterMainPriceBinding
import app.databinding.ChipGroupBinding as ProductSortAndFilterMainSortByBinding
import app.databinding.RowBinding as ProductSortAndFilterNavigationLineItemBinding
import app.productsearch.ProductSearchMetadata
import com.ixdabex.honeyandroid.ui.model.productsearch.minPriceText
import com.ixdabex.honeyandroid.ui.model.productsearch.maxPriceText
import com.ixdabex.honeyandroid.ui.model.productsearch.toSliderValues
import app.productsearch.sliderMaxPrice
import cashback.support.CashBackSetFormatter
import com.google.android.material.chip.Chip
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import ui.RoleDescriptionDelegate

/**
 * The callback onSettingsChanged is passed to the sort and price holders. columnWidth becomes the
 * sort holder's chipWidth, half of which is each chip's minimum width.
 */
class SortFilterAdapter(
    var sortSettings: ProductSortFilterSettings?,
    private val data: ProductSearchMetadata?,
    private val columnWidth: Int,
    private val navigationCallbacks: NavigationCallbacks,
    private val onSettingsChanged: (ProductSortFilterSettings) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each value is the RecyclerView view type of its row. The order of rows on screen comes from
     * the sections builder, not from this enum.
     */
    enum class FilterSection(val value: Int) {
        SORT_BY(0),
        PRICE(1),
        BRANDS(2),
        CATEGORIES(3),
        SIZES(4),
        COLORS(5),
        STORES(6)
    }

    /**
     * Null metadata gives no rows at all. Otherwise the sort row always comes first and the others
     * follow in a fixed order when their data exists. For example, a null maxPrice, non-empty
     * brands, no sizes, some colors, and stores on a storefront give SORT_BY, BRANDS, COLORS.
     */
    private val sections =
        if (data == null) emptyList() else {
            val hasPrice = data.maxPrice != null
            val newSections = mutableListOf<FilterSection>()
            newSections.add(FilterSection.SORT_BY)
            if (hasPrice) {
                newSections.add(FilterSection.PRICE)
            }
            if (!data.brands.isNullOrEmpty()) {
                newSections.add(FilterSection.BRANDS)
            }

            // Categories appear only when a maximum price exists, even if category data is
            // present.
            if (hasPrice) {
                val catData = data.suggestedCategories
                val categories = catData?.categories
                // The category row is added at most once: either a non-empty category list or a
                // non-blank path is enough. A null catData makes path null, which counts as blank,
                // so no row is added.
                when {
                    catData != null && !categories.isNullOrEmpty() -> newSections.add(FilterSection.CATEGORIES)
                    !catData?.path.isNullOrBlank() -> newSections.add(FilterSection.CATEGORIES)
                }
            }

            if (data.sizes.isNotEmpty()) {
                newSections.add(FilterSection.SIZES)
            }

            if (data.colors.isNotEmpty()) {
                newSections.add(FilterSection.COLORS)
            }

            // Stores are hidden on a storefront even when the metadata lists some.
            if (data.stores.isNotEmpty() && !data.isStoreFront) {
                newSections.add(FilterSection.STORES)
            }

            newSections.toList()
        }

    init {
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size

    /**
     * The view type is the enum value, so onCreateViewHolder and onBindViewHolder can switch on
     * the same integers.
     */
    override fun getItemViewType(position: Int) = sections[position].value

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FilterSection.SORT_BY.value ->
                SortByViewHolder(
                    ProductSortAndFilterMainSortByBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                    columnWidth,
                    onSettingsChanged,
                )

            FilterSection.PRICE.value -> {
                PriceViewHolder(
                    ProductSortAndFilterMainPriceBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                    data?.let { sliderMaxPrice(it) },
                    onSettingsChanged,
                )
            }

            else -> {
                NavigationViewHolder(
                    ProductSortAndFilterNavigationLineItemBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                    navigationCallbacks,
                    data?.stores,
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            FilterSection.SORT_BY.value -> {
                with(holder as SortByViewHolder) {
                    val sort = sortSettings
                    // For example, a columnWidth of 400 gives each chip a minimum width of 200.
                    val width = chipWidth / 2
                    binding.run {
                        firstChip.minWidth = width
                        secondChip.minWidth = width
                        thirdChip.minWidth = width
                        fourthChip.minWidth = width

                        // Null settings, RELEVANCE, or any other sort type all check the fourth
                        // chip.
                        when (sort?.sortType) {
                            SortType.POPULARITY -> firstChip.isChecked = true
                            SortType.PRICE_HIGH_LOW -> secondChip.isChecked = true
                            SortType.PRICE_LOW_HIGH -> thirdChip.isChecked = true
                            else -> fourthChip.isChecked = true
                        }

                        // Ripple colours follow the checked state as restored just above, so the
                        // selected chip gets the coloured ripple.
                        chipGroup.children
                            .filterIsInstance<Chip>()
                            .forEach {
                                it.setRippleColorResource(
                                    if (it.isChecked) {
                                        R.color.colored_bg_ripple
                                    } else {
                                        R.color.white_bg_ripple
                                    },
                                )
                            }

                        // This bind's listener is attached only after the checked chip is
                        // restored. The new settings are copied from the settings captured at this
                        // bind, or from defaults if there were none.
                        chipGroup.setOnCheckedChangeListener(ChipGroup.OnCheckedChangeListener { _, checkedId ->
                            val sortType = when (checkedId) {
                                // An id that matches none of the first three chips, including the
                                // fourth chip, maps to RELEVANCE.
                                firstChip.id -> SortType.POPULARITY
                                secondChip.id -> SortType.PRICE_HIGH_LOW
                                thirdChip.id -> SortType.PRICE_LOW_HIGH
                                else -> SortType.RELEVANCE
                            }
                            (sort ?: ProductSortFilterSettings()).copy(sortType = sortType).let(holder.onSortChanged)
                        })
                    }
                }
            }

            FilterSection.PRICE.value -> {
                val holder = holder as PriceViewHolder
                val settings = sortSettings
                val range = settings?.priceRange
                // A missing or zero maximum falls back to the default slider maximum
                val max = holder.defaultPrice?.takeIf { it != 0f } ?: 200f
                with(holder.binding) {
                    // A recycled holder keeps earlier listeners. Clearing them here, and adding
                    // the new one only after the values are set, stops them stacking up and keeps
                    // this programmatic setup from reaching a listener.
                    priceSlider.clearOnChangeListeners()
                    // Only the value equal to defaultPrice gets a plus sign. With defaultPrice
                    // 500f, 500 reads "$500+" and 120.7 reads "$120".
                    priceSlider.setLabelFormatter { value ->
                        if (holder.defaultPrice != null && value == holder.defaultPrice) {
                            "$${value.toInt()}+"
                        } else {
                            "$${value.toInt()}"
                        }
                    }

                    // Both bounds must be present to use the saved range. Otherwise the slider
                    // covers 1 up to max, for example 1 to 200.
                    if (range?.minPrice != null && range.maxPrice != null) {
                        priceSlider.values = listOf(
                            range.minPrice.toFloat(),
                            range.maxPrice.toFloat(),
                        )
                        maxText.text = range.minPriceText()
                        minText.text = range.maxPriceText(max.toInt())
                    } else {
                        val defaultRange = PriceRange(1, max.toInt())
                        priceSlider.values = defaultRange.toSliderValues()
                        maxText.text = defaultRange.minPriceText()
                        minText.text = defaultRange.maxPriceText(max.toInt())
                    }

                    // The slider's upper bound uses the same max that the text labels above use.
                    priceSlider.valueTo = max
                    // The listener gets the holder, the max, and the settings captured at this
                    // bind, so later changes to sortSettings reach it only after a rebind.
                    priceSlider.addOnChangeListener(
                        PriceSliderListener(
                            holder,
                            max,
                            settings,
                        ),
                    )
                }
            }

            else -> {
                with(holder as NavigationViewHolder) {
                    val settings = sortSettings
                    binding.run {
                        // The sort and price rows have their own holders, so the exception is
                        // reached only by a view type outside FilterSection.
                        titleText.text =
                            itemView.context.getString(
                                when (holder.itemViewType) {
                                    FilterSection.BRANDS.value -> R.string.product_sort_filter_main_filters_brands_label_button
                                    FilterSection.CATEGORIES.value -> R.string.product_sort_filter_main_filters_categories_label_button
                                    FilterSection.COLORS.value -> R.string.product_sort_filter_main_filters_colors_label_button
                                    FilterSection.SIZES.value -> R.string.product_sort_filter_main_filters_sizes_label_button
                                    FilterSection.STORES.value -> R.string.product_sort_filter_main_filters_stores_label_button
                                    else -> throw IllegalArgumentException("Invalid view type")
                                },
                            )
                        // The title text gets a RoleDescriptionDelegate built from the
                        // literal_button string.
                        ViewCompat.setAccessibilityDelegate(
                            titleText,
                            RoleDescriptionDelegate(itemView.resources.getString(R.string.literal_button)),
                        )

                        // This fallback replaces any null summary from the branches below, for
                        // example when there are no settings or no category path.
                        val selectedText =
                            itemView.context.getString(
                                R.string.product_sort_filter_main_filters_all_fallback_selected_text,
                            )

                        // The else branch gives an empty string, not the fallback. Sizes never
                        // fall back, because missing settings become an empty set.
                        subtitleText.text = when (holder.itemViewType) {
                            FilterSection.BRANDS.value ->
                                settings?.let { CashBackSetFormatter.joinNames(it.selectedBrands) }

                            // The category path is dot-separated, and only its last segment is
                            // shown: "Clothing.Women.Dresses" shows "Dresses".
                            FilterSection.CATEGORIES.value ->
                                settings?.categoryPath?.split(".")?.lastOrNull()

                            FilterSection.COLORS.value ->
                                settings?.let { CashBackSetFormatter.joinNames(it.selectedColors) }

                            FilterSection.SIZES.value ->
                                CashBackSetFormatter.joinNames(settings?.selectedSizes ?: emptySet())

                            FilterSection.STORES.value ->
                                settings?.let {
                                    // Names are resolved against the store list taken from the
                                    // metadata when the holder was created.
                                    val selected = holder.stores ?: emptyList()
                                    // Store names in the order the stores were selected
                                    val names = LinkedHashSet<String>()
                                    for (selectedId in settings.selectedStores) {
                                        selected
                                            .firstOrNull { store -> store.storeId == selectedId }
                                            ?.name
                                            ?.let { name -> names.add(name) }
                                    }
                                    CashBackSetFormatter.joinNames(names)
                                }

                            else -> ""
                        } ?: selectedText

                        // The listener is replaced on every bind, so a recycled row dispatches by
                        // its current view type.
                        contentContainer.setOnClickListener {
                            when (holder.itemViewType) {
                                FilterSection.BRANDS.value -> navigationCallbacks.openBrandFilter()
                                FilterSection.CATEGORIES.value -> navigationCallbacks.openCategoryFilter()
                                FilterSection.COLORS.value -> return@setOnClickListener
                                FilterSection.SIZES.value -> return@setOnClickListener
                                FilterSection.STORES.value -> navigationCallbacks.openStoreFilter()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The sort row's holder. onSortChanged is the adapter's onSettingsChanged, and chipWidth is
     * the adapter's columnWidth.
     */
    class SortByViewHolder(
        val binding: ProductSortAndFilterMainSortByBinding,
        val chipWidth: Int,
        val onSortChanged: (ProductSortFilterSettings) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            val viewType = FilterSection.SORT_BY.value
        }
    }

    /**
     * The price row's holder. defaultPrice is the slider maximum derived from the metadata, or
     * null without metadata. Binding uses it both for the slider bound and for the "+" label.
     */
    class PriceViewHolder(
        val binding: ProductSortAndFilterMainPriceBinding,
        val defaultPrice: Float?,
        val onPriceChanged: (ProductSortFilterSettings) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            val viewType = 0
        }
    }

    /**
     * The holder shared by the brands, categories, sizes, colors and stores rows. It keeps the
     * metadata's store list so the stores row can turn selected ids into names.
     */
    class NavigationViewHolder(
        val binding: ProductSortAndFilterNavigationLineItemBinding,
        val navigationCallbacks: NavigationCallbacks,
        val stores: List<Store>?,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            val viewType = 0
        }
    }
}

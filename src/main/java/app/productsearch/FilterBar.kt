/*
 * Builds the ordered list of filter chips for a product search from the current sort and filter
 * settings and the search metadata. The four-argument constructor appends items in a fixed order:
 * main, sort and price, then brand, category, size, color and store. Those last five appear only
 * when the metadata offers choices, and category also appears when one is already chosen. Each
 * chip is SELECTED when its matching setting is present. Its label is looked up in labels.labels
 * under keys built as "<ItemType>_<suffix>", and its click action forwards to callbacks. A null
 * labels gives every chip a null label, and a null callbacks gives every chip a null action.
 */
package app.productsearch

import app.productsearch.FilterBarItem.DisplayType
import app.productsearch.FilterBarItem.ItemType
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SortType
import formatting.toDisplayLabel
import com.ixdabex.honeyandroid.ui.model.productsearch.isInfinite
import com.ixdabex.honeyandroid.ui.model.productsearch.maxPriceText
import com.ixdabex.honeyandroid.ui.model.productsearch.minPriceText

/**
 * Chip order on screen is the order of appends to items, so the order of steps in the constructor
 * and in addSortItem decides the layout.
 */
data class FilterBar(val items: MutableList<FilterBarItem>,
                     val labels: FilterBarLabels?, val callbacks: FilterBarCallbacks?) {

    /**
     * Starts from an empty list that the other constructor then fills.
     */
    constructor(labels: FilterBarLabels?, callbacks: FilterBarCallbacks?) : this(mutableListOf(), labels, callbacks)

    constructor(settings: ProductSortFilterSettings?, metadata: ProductSearchMetadata?,
                labels: FilterBarLabels?, callbacks: FilterBarCallbacks?) : this(labels, callbacks) {

        // The main chip always comes first and has no item type or label.
        items.add(FilterBarItem(DisplayType.MAIN, null, null, callbacks?.let { MainCallback(it) }))

        // The sort chip is always second, whether or not a sort is chosen.
        addSortItem(settings?.sortType)

        // A null range and an infinite range both count as no price filter, because isInfinite()
        // != false is true for both null and true.
        val priceRange = settings?.priceRange
        items.add(
                FilterBarItem(
                        if (priceRange?.isInfinite() != false) {
                            DisplayType.UNSELECTED
                        } else {
                            DisplayType.SELECTED
                        },
                        ItemType.PRICE,
                        labels?.let { l ->
                            if (priceRange == null || priceRange.isInfinite()) {
                                // Unselected uses the raw lookup. A finite range instead formats
                                // the PRICE_<selectedSuffix> template with minPriceText() and
                                // maxPriceText(200), with an empty template when the key is
                                // missing.
                                l.labels["${ItemType.PRICE}_${l.unselectedSuffix}"]
                            } else {
                                (l.labels["${ItemType.PRICE}_${l.selectedSuffix}"] ?: "").format(priceRange.minPriceText(), priceRange.maxPriceText(200))
                            }

                        },
                        callbacks?.let { PriceCallback(this) }))

        val selectedBrands = settings?.selectedBrands ?: setOf()
        // The brand chip needs at least one brand in the metadata; a selection alone does not add
        // it.
        if (metadata?.brands?.isNotEmpty() == true) {
            items.add(FilterBarItem(
                    if (settings?.selectedBrands?.isNotEmpty() == true) {
                        DisplayType.SELECTED
                    } else {
                        DisplayType.UNSELECTED
                    },

                    ItemType.BRAND,
                    labels?.let { l ->
                        if (selectedBrands.isEmpty()) {
                            // For example, with three selected brands the BRAND_<selectedSuffix>
                            // template is formatted with 3; a missing key yields an empty label.
                            l.labels["${ItemType.BRAND}_${l.unselectedSuffix}"] ?: ""
                        } else {
                            (l.labels["${ItemType.BRAND}_${l.selectedSuffix}"] ?: "").format(selectedBrands.size)
                        }
                    },
                    callbacks?.let { BrandCallback(this) }))
        }

        // Shown when categories are suggested or a category is already selected
        val selectedSuggestedCategory = settings?.categoryPath
        // A blank or null categoryPath counts as no selection. The label comes from labelFor with
        // the path, or with an empty string when the path is null.
        if (metadata?.suggestedCategories?.categories?.isNotEmpty() == true || !selectedSuggestedCategory.isNullOrBlank()) {
            items.add(
                    FilterBarItem(
                            if (!selectedSuggestedCategory.isNullOrBlank()) {
                                DisplayType.SELECTED
                            } else {
                                DisplayType.UNSELECTED
                            },
                            ItemType.CATEGORY,
                            labels?.labelFor(selectedSuggestedCategory ?: ""),
                            callbacks?.let { CategoryCallback(this) }))
        }

        if (metadata?.sizes?.isNotEmpty() == true) {
            // The default empty set only feeds the label; the display type reads settings
            // directly.
            val selectedSizes = settings?.selectedSizes ?: setOf()
            items.add(FilterBarItem(
                    if (settings?.selectedSizes?.isNotEmpty() == true) {
                        DisplayType.SELECTED
                    } else {
                        DisplayType.UNSELECTED
                    },
                    ItemType.SIZE,
                    labels?.let { l ->
                        if (selectedSizes.isEmpty()) {
                            // This follows the same count-based labelling as brand: the unselected
                            // key, or the selected template formatted with the number of sizes.
                            l.labels["${ItemType.SIZE}_${l.unselectedSuffix}"] ?: ""
                        } else {
                            (l.labels["${ItemType.SIZE}_${l.selectedSuffix}"] ?: "").format(selectedSizes.size)
                        }
                    },
                    callbacks?.let { SizeCallback(this) }))
        }

        if (metadata?.colors?.isNotEmpty() == true) {
            val selectedColors = settings?.selectedColors ?: setOf()
            items.add(FilterBarItem(
                    if (settings?.selectedColors?.isNotEmpty() == true) {
                        DisplayType.SELECTED
                    } else {
                        DisplayType.UNSELECTED
                    },
                    ItemType.COLOR,

                    labels?.let { l ->
                        when (selectedColors.size) {
                            // With no colors chosen the unselected label may be null. With exactly
                            // one, the chip shows that color's own display label. With two or
                            // more, the COLOR template is formatted with the count, for example 2.
                            0 -> l.labels["${ItemType.COLOR}_${l.unselectedSuffix}"]
                            1 -> selectedColors.first().toDisplayLabel()
                            else -> (l.labels["${ItemType.COLOR}_${l.selectedSuffix}"] ?: "").format(selectedColors.size)
                        }
                    },
                    callbacks?.let { ColorCallback(this) }))
        }

        // The store filter is not offered on a storefront
        if (metadata?.isStoreFront == false) {
            // The outer check is false when metadata is null or isStoreFront is true, so the store
            // chip needs a non-storefront search with at least one store. Inside it, metadata is
            // smart-cast to non-null.
            if (metadata.stores?.isNotEmpty() == true) {
                items.add(FilterBarItem(
                        if (settings?.selectedStores?.isNotEmpty() == true) {
                            DisplayType.SELECTED
                        } else {
                            DisplayType.UNSELECTED
                        },
                        ItemType.STORE,
                        labels?.let { l ->
                            val selectedStores = settings?.selectedStores ?: setOf()
                            if (selectedStores.isEmpty()) {
                                l.labels["${ItemType.STORE}_${l.unselectedSuffix}"] ?: ""
                            } else {
                                (l.labels["${ItemType.STORE}_${l.selectedSuffix}"] ?: "").format(selectedStores.size)
                            }
                        }, callbacks?.let { StoreCallback(this) }))
            }
        }
    }

    /**
     * Appends the sort chip to the end of items; the constructor calls it right after the main
     * chip, which fixes sort in second place.
     */
    fun addSortItem(sortType: SortType?) {
        // italic is true for any chosen sort type.
        val italic = sortType != null
        val display = if (italic) {
            DisplayType.SELECTED
        } else {
            DisplayType.UNSELECTED
        }
        // The lambda reads callbacks again at click time; it is null when the bar has no
        // callbacks.
        val callback = callbacks?.let { { callbacks!!.onSortChanged() } }
        // A chosen sort uses a key that also carries the sort type,
        // "SORT_<selectedSuffix>_<sortType>", so each sort type needs its own label entry; any
        // missing key gives "".
        val label = labels?.let { l ->
            (if (italic) l.labels["${ItemType.SORT}_${l.selectedSuffix}_$sortType"] else l.labels["${ItemType.SORT}_${l.unselectedSuffix}"]) ?: ""
        }

        items.add(FilterBarItem(display, ItemType.SORT, label, callback))
    }

    /**
     * Receives chip clicks from the callback adapters; only onCountryChanged has a default body,
     * so implementers must supply the rest.
     */
    interface FilterBarCallbacks {
        fun onReset()

        fun onMainSelected()
        fun onDismiss()
        fun onSortChanged()
        fun onPriceChanged()
        fun onBrandChanged()
        fun onCategoryChanged()
        fun onSizeChanged()
        fun onColorChanged()
        fun onStoreChanged()

        /** The store directory's country chip. */
        fun onCountryChanged() {}
    }
}

/*
 * Loads a product's variations, turns them into one chip group per category, and keeps the chosen
 * options, the enabled chips and the selected variant consistent with each other. The init
 * coroutine fetches variations, picks a starting variant from the id segment in `productId`, seeds
 * `selectedOptions` from that variant's details and publishes `ChipGroupViewModel`s whose click
 * callbacks drive the rest. Each click updates chip availability, looks for an exact variant
 * match, and falls back to a nearest match through `filterVariants` and `collectMatchingOptions`.
 * It then reports the variant to `selectionTracker` and calls `onSelected`. `variants`,
 * `categories`, `selectedOptions` and `selectedVariant` are shared mutable state, and the
 * `lateinit` lists are only assigned inside that coroutine, so the private helpers rely on it
 * having reached them.
 */
package app.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.observers.VariationGraph
import app.chips.ChipGroupViewModel
import app.network.Result
import app.repository.StoreApi
import selectedproduct.SelectedProductViewModel
import app.store2.ProductFragment as ProductFragment2
import app.ids.extractVariantId
import com.ixdabex.honeyandroid.api.honey.model.ProductVariation
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * `onSelected` receives the tracker's current product plus the clicked category and option names;
 * it is skipped whenever the tracker's product LiveData is empty.
 */
class VariantSelectorViewModel(
    productId: String,
    onSelected: ((ProductFragment2, String, String) -> Unit)?,
) : ViewModel() {
    // Resolves the API from the global Koin container on every access.
    private val api: StoreApi by object : Lazy<StoreApi> {
        override val value: StoreApi
            get() = GlobalContext.get().get()

        // Returning true makes the delegate report itself as initialized even though the getter
        // above still resolves a fresh lookup on each read.
        override fun isInitialized(): Boolean = true
    }

    /**
     * The tracker is built during construction, so `api` is resolved once here before the init
     * coroutine runs.
     */
    val selectionTracker = SelectedProductViewModel(
        productId,
        viewModelScope,
        api,
    )

    internal val categoryStates = MutableLiveData<List<ChipGroupViewModel>>(
        emptyList(),
    )

    /**
     * Same LiveData instance as `categoryStates`, so reads through either name see the published
     * groups.
     */
    internal val chipGroups = categoryStates

    /**
     * Maps category name to chosen option name; an empty string marks a category cleared by the
     * fallback path.
     */
    var selectedOptions = HashMap<String, String>()
    @JvmField
    val hasMultipleCategories = MutableLiveData(false)
    lateinit var variants: List<ProductVariation>
    var selectedVariant: ProductVariation? = null
    lateinit var categories: List<Category>

    init {
        viewModelScope.launch {
            variants =
                when (val result = api.getProductVariations(productId)) {
                    is Result.Success -> result.value
                    else -> emptyList()
                }

            // The flag counts variations, not categories: it is true only with two or more;
            // otherwise the coroutine stops, leaving `categories` unassigned and no chip groups
            // published.
            hasMultipleCategories.value = variants.count() > 1
            if (hasMultipleCategories.value != true) return@launch

            // `productId` needs at least three '_'-separated parts, or `get(2)` throws. For
            // example, "a_b_c" yields "c". That segment is lowercased, like the variant ids it is
            // compared with.
            val queriedVariantId =
                productId.split('_')
                    .get(2)
                    .lowercase(Locale.getDefault())

            // Matches on the extracted, lowercased variant id, and falls back to the first
            // variation when none matches.
            val queriedVariant =
                variants.firstOrNull {
                    extractVariantId(it.variantId)
                        .lowercase(Locale.getDefault()) == queriedVariantId
                } ?: variants.firstOrNull()

            selectedVariant = queriedVariant
            if (queriedVariant != null) {
                // At this point `selectedOptions` is still the empty map from construction; it is
                // replaced just below.
                selectionTracker.selectVariant(
                    queriedVariant.variantId,
                    selectedOptions,
                )
            }

            categories = VariationGraph(variants).groups
            // Seeds one entry per category from the chosen variant; for example, categories Color
            // and Size with details {Color=Red, Size=M} give {Color=Red, Size=M}.
            selectedOptions =
                when {
                    categories.count() > 1 ->
                        categories.map {
                            it.name to (selectedVariant?.decodedProductDetails?.get(it.name)).toString()
                        }.toMap() as HashMap<String, String>
                    categories.count() == 1 -> {
                        val key: String = categories.first().name
                        hashMapOf(
                            key to (selectedVariant?.decodedProductDetails?.get(key)).toString(),
                        )
                    }
                    else -> HashMap()
                }

            // Each group starts with the option recorded in `selectedOptions` for its category.
            categoryStates.value =
                categories.map { category ->
                    ChipGroupViewModel(
                        category.name,
                        category.options,
                        { option ->
                            // Adjust the availability for all options in the other categories based on the option selected.
                            updateOptionAvailability(option, category.name)
                            // Availability is updated from the clicked option's connections before
                            // the selection map changes.
                            selectedOptions[category.name] = option.name
                            // Exact match needs every decoded detail of a variant to equal the
                            // selection; with {Color=Blue, Size=M} and only Blue/S and Red/M
                            // available, nothing matches.
                            selectedVariant =
                                variants
                                    .firstOrNull { variant ->
                                        variant.decodedProductDetails
                                            .all { (key, value) -> selectedOptions[key] == value }
                                    }

                            if (selectedVariant == null) { // Dead path, couldn't find a valid combination.
                                // Try to find the next "rational" selection, where the matched options
                                // in other categories ("required" options) are the most matched closest to the selected option.
                                try {
                                    // Also rewrites this category's entry to the option, or to ""
                                    // when no variation carries it.
                                    val targetVariants =
                                        filterVariants(category.name, option.name)
                                    val matchedOptions =
                                        collectMatchingOptions(targetVariants)
                                    val matchedKeys = ArrayList<String>()
                                    matchedOptions.forEach { matchedKeys.addAll(it.keys) }
                                    // Continuing the example: target Blue/S yields matches
                                    // [{Color=Blue}], so Size, absent from every match, is cleared
                                    // to "".
                                    selectedOptions.keys
                                        .filter { it !in matchedKeys }
                                        .forEach { selectedOptions[it] = "" }

                                    // Re-applies connections for the remaining selections, then
                                    // the clicked option's connections are applied last so they
                                    // decide the other groups' chips.
                                    applySelections(categories)

                                    val conditionalNeededEnable =
                                        categories
                                            .filter { it.name == category.name }
                                            .map { cat ->
                                                cat.options
                                                    .firstOrNull { it.name == option.name }
                                            }.firstOrNull()

                                    if (conditionalNeededEnable != null) {
                                        updateOptionAvailability(
                                            conditionalNeededEnable,
                                            category.name,
                                        )
                                    }

                                    // Pick the variant that contains every option value still matched.
                                    val validSet =
                                        matchedOptions.flatMap { it.values }
                                    // `first` throws when no target variant holds every matched
                                    // value; the catch then falls back to the first variation. In
                                    // the example, validSet [Blue] is contained in Blue/S, which
                                    // becomes selected.
                                    selectedVariant =
                                        targetVariants.first { that ->
                                            that.decodedProductDetails
                                                .values
                                                .containsAll(validSet)
                                        }
                                } catch (e: Exception) {
                                    selectedVariant = variants.firstOrNull()
                                }
                            }

                            selectedVariant?.let {
                                selectionTracker.selectVariant(
                                    it.variantId,
                                    selectedOptions,
                                )
                            }
                            // The callback fires only when the tracker already holds a product
                            // value.
                            selectionTracker.product.value?.let { finalProduct ->
                                onSelected?.invoke(finalProduct, category.name, option.name)
                            }
                        },
                        selectedOptions[category.name],
                    )
                }

            // Sets the initial enabled state of chips for the seeded selection.
            applySelections(categories)
        }
    }

    /**
     * Returns variations whose decoded details hold `key` = `value`, and as a side effect records
     * `value` in `selectedOptions`, or "" when none exist.
     */
    private fun filterVariants(
        key: String,
        value: String,
    ): ArrayList<ProductVariation> {
        val targetVariants =
            ArrayList(
                variants.filter {
                    it.decodedProductDetails.containsKey(key) &&
                        it.decodedProductDetails[key] == value
                },
            )

        if (targetVariants.isNotEmpty()) {
            selectedOptions[key] = value
        } else {
            selectedOptions[key] = ""
        }

        return targetVariants
    }

    /**
     * For each target variant keeps only the details agreeing with `selectedOptions`, dropping
     * variants that agree on nothing.
     */
    private fun collectMatchingOptions(targetVariants: ArrayList<ProductVariation>): ArrayList<Map<String, String>> =
        ArrayList(
            targetVariants
                .map { variant ->
                    variant.decodedProductDetails
                        .filter { (k, v) -> selectedOptions.containsKey(k) && selectedOptions[k] == v }
                }.filter { it.isNotEmpty() },
        )

    /**
     * With several categories, applies each category's selected option in turn, so a later
     * category overwrites earlier changes to the same chips; options named "" or missing match
     * nothing and are skipped.
     */
    private fun applySelections(categories: List<Category>) {
        if (categories.size > 1) {
            categories.forEach { cat ->
                val catName = cat.name
                cat.options
                    .firstOrNull { it.name == selectedOptions[catName] }
                    ?.let {
                        updateOptionAvailability(it, catName)
                    }
            }
        } else if (categories.size == 1) {
            // With one category, each chip takes the availability of the first variation whose raw
            // `productDetails` names it; chips with no such variation keep their state.
            val categoryName = categories.first().name
            chipGroups
                .value
                ?.firstOrNull()
                ?.chips
                ?.forEach { chip ->
                    val found =
                        variants.firstOrNull {
                            it.productDetails[categoryName] == chip.name
                        }

                    if (found != null) {
                        chip.mutableEnabled.value = found.availability
                    }
                }
        }
    }

    /**
     * Enables a chip in every other group exactly when its name is among the option's connected
     * options, disables the rest, and leaves the option's own group untouched; groups are matched
     * by title against `categoryName`.
     */
    private fun updateOptionAvailability(
        option: CategoryOption,
        categoryName: String,
    ) {
        val otherCategories = chipGroups.value?.filter { it.title != categoryName }.orEmpty()
        val connectedOptionTitles = option.connectedOptions.map { it.name }
        otherCategories.forEach { groupViewModel ->
            groupViewModel.chips.forEach { chipViewModel ->
                chipViewModel.mutableEnabled.value =
                    connectedOptionTitles.contains(chipViewModel.name)
            }
        }
    }
}

package app.checkout.observers

import app.category.Category
import app.category.CategoryOption
import app.category.CategoryOptionNameComparator
import app.support.AppHelpers
import com.ixdabex.honeyandroid.api.honey.model.ProductVariation

/**
 * Cartesian Graph
 * Given two lists of options (i.e: Size: X, L, XL ) (i.e. Color Red, Blue)
 * Create a graph of all possible combinations of the two lists
 * [
 *  - Size: L, Color: Red -> (Size: L) -- (x) -- (Red)
 *  - Size: XL, Color: Red -> (Size: XL) -- (x) -- (Red)
 *  - Size: X, Color: Red -> (Size: X) -- (x) -- (Red)
 *  - Size: L, Color: Blue -> (Size: L) -- (x) -- (Blue)
 *  - Size: XL, Color: Blue -> (Size: XL) -- (x) -- (Blue)
 *  - Size: X, Color: Blue -> (Size: X) -- (x) -- (Blue)
 * ]
 *
 * Options of an available variation are connected to each other.
 */


class VariationGraph {
    /**
     * One Category per option name, each holding its distinct values. Options are sorted by name
     * once construction ends.
     */
    val groups = mutableListOf<Category>()

    /**
     * An empty graph with no groups.
     */
    constructor() // empty

    /**
     * Constructs a graph from the given list of product variations.
     * Each variation represents a unique product configuration (e.g. Size + Color).
     */
    constructor(productVariations: List<ProductVariation>) {
        // Extract all unique option names (e.g., Size, Color)
        if (productVariations.isEmpty()) return
        // An empty list leaves groups empty. Option names come from the first variation only, so
        // names that appear only in later variations get no pair.
        val cats = productVariations.first().decodedProductDetails.keys.toMutableList()
        // Each element is destructured below as a pair (a, b) of option names.
        val combinations = AppHelpers.cartesianProduct(2, cats)

        // if combinations is empty
        if (combinations.isEmpty()) {
            // Without pairs, each variation adds only the value of its first option, and no
            // connections are made.
            addSingle(productVariations)
        } else {
            // For each variation, build connections between option pairs
            for (variation in productVariations) {
                for (comb in combinations) {
                    // get option names for each type      // get value name for each option
                    val (a, b) = comb
                    // orEmpty lets a variation lacking one of the names still produce a node.
                    val (aName, bName) = variation.decodedProductDetails[a].orEmpty() to variation.decodedProductDetails[b].orEmpty()
                    // Nodes are created for every variation, in stock or not. Only the links
                    // depend on availability.
                    val aOption = findOrCreateNode(a, aName)
                    val bOption = findOrCreateNode(b, bName)

                    // Connect pairs of options if the variation is in stock
                    if (variation.availability) {
                        // Links are kept symmetric and stored once, even when several in-stock
                        // variations share a pair.
                        if (!aOption.connectedOptions.contains(bOption)) {
                            aOption.connectedOptions.add(bOption)  // Connect Size:OptionA -> Option:OptionB
                        }

                        if (!bOption.connectedOptions.contains(aOption)) {
                            bOption.connectedOptions.add(aOption)  // Connect Option:OptionB -> Size:OptionA
                        }
                    }
                }
            }
        }

        // The options list of each group is reordered in place after all nodes exist.
        for (group in groups) {
            // Sort options by name within the group
            val sorted = group.options.sortedWith(CategoryOptionNameComparator())
            group.options.clear()
            group.options.addAll(sorted)
        }
    }

    private fun addSingle(productVariations: List<ProductVariation>) {
        for (pv in productVariations) {
            pv.decodedProductDetails.keys.firstOrNull()?.let {
                findOrCreateNode(it, pv.decodedProductDetails[it].toString())
            }
        }
    }

    /**
     * Finds or creates an option node in the graph.
     */
    private fun findOrCreateNode(category: String, value: String): CategoryOption {
        // Find or create the group for this type
        val pool = groups.find { it.name == category }
            // If the Category group doesn't exist, create it
            ?: Category(category, ArrayList()).also { groups.add(it) }

        // Find or create the specific option in the group
        val option = pool.options.find { it.name == value && it.categoryName == category }
            // If option doesn't exist, create it and add to the group
            ?: CategoryOption(value, category, ArrayList()).also { pool.options.add(it) }

        // Options match on both value and category name, so the same value under two option names
        // stays two nodes.
        return option
    }

}

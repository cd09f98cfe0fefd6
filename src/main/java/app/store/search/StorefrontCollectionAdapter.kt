/*
 * Binds product items into storefront collection rows: a struck-through list price, a
 * variant-count badge, badge and text colours, a subtitle built from brand and title, the merchant
 * name as title, and a click listener. The adapter never calls a notify method itself, so whoever
 * assigns items must notify it. sendSDataView runs on every bind, so a rebind of the same row
 * reports the item again. Row ids come from each item's hashCode.
 */
package app.store.search

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemDetailsBinding
import app.deals.mapping.getMerchantName
import app.deals.mapping.getPriceDropCount
import app.productTile.ProductTileViewModel
import app.store2.ProductDisplayFragment
import com.ixdabex.honeyandroid.R
import java.util.Locale

class StorefrontCollectionAdapter constructor(
    private val sendSDataView: Function1<in ProductDisplayFragment, Unit>,
    private val listener: Function2<in ProductDisplayFragment, in Int, Unit>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    init {
        this.setHasStableIds(true)
    }

    var items = emptyList<ProductDisplayFragment>()
        public set

    override fun getItemCount() = items.size

    /**
     * An id stays the same across list replacements only while the item's hashCode stays the same.
     */
    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CollectionItemViewHolder.
        val holder = viewHolder as CollectionItemViewHolder
        val item = items[position]
        val listener = this.listener
        val priceDropCount = getPriceDropCount(item)
        holder.binding.apply {
            // The struck-through list price is shown when the price-drop value differs from the
            // list price and is hidden when they are equal.
            if(priceDropCount != item.fragments.productMinimalFragment.priceList){
                priceText.visibility = View.VISIBLE
                priceText.paintFlags =  priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }else priceText.visibility = View.GONE

            // variantCounts is read from the "variantCounts" key of variationInfo; a null
            // variationInfo, a missing key, a value that is not a map or any cast exception all
            // give an empty map.
            val variantCounts =  try {
                if(item.variationInfo == null){
                    emptyMap<String, Any>()
                }else (item.variationInfo as Map<String, Any?>)["variantCounts"] as? Map<*, *> ?: emptyMap<String, Any>()
            }catch(_:Exception) { emptyMap<String, Any>() }
            // Only keys that have a label in VARIANT_LABELS and a count above 1 are kept, so a
            // labelled key with count 3 stays and one with count 1 is dropped.
            val variants = variantCounts
                .filter { ProductTileViewModel.VARIANT_LABELS.containsKey(it.key) && (it.value as Number).toInt() > 1 }
                .map { (it.key as String) to it.value }
            // Each kept variant is formatted with its label string resource and its count, and the
            // results are joined with ", ".
            val variantLabel = variants.joinToString(", ") { (k, v) ->
                ProductTileViewModel.VARIANT_LABELS[k]?.let { root.context.getString(it, (v as Number).toInt()) }.toString()
            }
            badgeText.apply {
                visibility = if (variantLabel.isNotBlank()) View.VISIBLE else View.GONE 
                text = variantLabel
            }
            setBadgeColor(priceDropCount)
            setTextColor(item.fragments.productMinimalFragment.priceList)
            val titleWords = item.fragments.productMinimalFragment.title
            val brand = item.brand
            // When there is a brand, the subtitle is "brand · title", with the brand stripped from
            // the start of the title when it matches.
            setSubtitle(if(brand != null) {
                var t = titleWords
                val norBrandRef = brand.replace("[$,.-]".toRegex(), " ").lowercase(Locale.ROOT)
                val normalizedTitle = titleWords.replace("[$,.-]".toRegex(), " ")
                    .lowercase(Locale.ROOT)

                val normalizedTitleNS = titleWords
                    .replace(" ".toRegex(), "")
                    .lowercase(Locale.ROOT)

                val nbrTrimmedStartingSpaces = brand
                    .replace(" ".toRegex(), "")
                    .lowercase(Locale.ROOT)

                // First match: punctuation in $,.- becomes spaces and both strings are lowercased.
                // For brand "Acme" and title "Acme Widget", "acme widget" minus "acme " leaves 6
                // characters, and takeLast(6) keeps "Widget" in its original case.
                if (normalizedTitle.startsWith("$norBrandRef ", true)) {
                    t = t.takeLast(normalizedTitle.removePrefix("$norBrandRef ").length)
                } else {
                    // Fallback match compares with all spaces removed. For brand "Ac Me" and title
                    // "AcMe Widget", the loop drops A, c, M and e (4 non-space brand characters),
                    // leaving " Widget", and the next line trims it to "Widget".
                    if (normalizedTitleNS.startsWith(nbrTrimmedStartingSpaces)) {
                        val brandLen = nbrTrimmedStartingSpaces.length
                        var freq = brandLen
                        // strip the brand's non-space characters from the start of the title
                        for (char in t) {
                            if (freq > 0 && char != ' ') {
                                t = t.removePrefix("$char")
                                freq--
                            }
                        }
                        t = t.replaceFirst("\\s+".toRegex(), "") //cut the first space found
                    }
                }
                "$brand · $t"
            } else {
                // Without a brand the title is shown unchanged.
                item.fragments.productMinimalFragment.title
            })
            setTitle(getMerchantName(item))
            // The listener captures the position and item at bind time.
            root.setOnClickListener(ProductClickListener(position, item, listener)) }

        sendSDataView(item)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view is inflated unattached (false) because RecyclerView attaches it itself.
        val binding = DataBindingUtil.inflate<ItemDetailsBinding>(
            layoutInflater,
            R.layout.storefront_collection_item, parent, false)
        return CollectionItemViewHolder(binding)
    }

    class CollectionItemViewHolder(val binding: ItemDetailsBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
 }

/*
 * Renders one store card in a cashback carousel from a StoreCashbackViewModel. The layout is
 * inflated once at construction, attached to this frame and wrapped in a binding built by hand.
 * bind then wires the clicks, switches logo, button and text between placeholder and real-store
 * modes, picks a cashback text from the store's offer, and reports the shown card to the optional
 * callback. Gold texts get a special font on each glyph character, and other texts go through
 * TextViews.setStyledText.
 */
package app.cbs.storecarousel

import app.adapter.BindableView
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import app.cbs.storecarousel.StoreCashbackViewBinding
import cashback.model.CashBackStoreItem
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import com.paypal.uicomponents.UiCardView
import formatting.ThemeUtils
import ui.loadImage
import numbers.CheckoutSettings
import app.analytics.AnalyticsTracker
import spans.FontColorSpan
import app.ui.text.TextViews
import app.ui.style.TextStyle
import app.view.ViewUtils as ArrayUtils
import java.text.NumberFormat
import java.util.Locale

class StoreCashbackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE
) :
    FrameLayout(context, attrs, defStyleAttr), BindableView<StoreCashbackViewModel> {

    companion object {
        /**
         * Zero means no default style attribute is looked up by the FrameLayout constructor.
         */
        const val DEFAULT_STYLE = 0
    }

    /**
     * Inflated with this as parent but not attached, then added by hand, so the children exist
     * before createBinding looks them up.
     */
    val binding: StoreCashbackViewBinding =
        LayoutInflater.from(context).inflate(R.layout.honey_cbs_store_view_honey, this, false)
            .let {
                addView(it)
                // Throws if a required child is missing, so a bad layout fails at construction
                // rather than at bind.
                createBinding(it)
            }

    /**
     * Nothing is released here; the next bind replaces the listeners and visibility.
     */
    override fun onRecycled() {}

    override fun bind(item: StoreCashbackViewModel, lifecycleOwner: LifecycleOwner) {
        // The button and the whole card both call onClick with the same store. Listeners are set
        // again on each bind, so a recycled card reports its current item.
        binding.viewAllButton.setOnClickListener { item.onClick(item.store) }
        binding.root.setOnClickListener { item.onClick(item.store) }

        val store = item.store
        val storeName = store.name

        // Placeholder mode (store is CashBackStore.ALL) hides the logo and cashback text and shows
        // only the view-all button; a real store shows the reverse.
        binding.storeNameLogo.run {
            contentDescription = storeName
            // item.storeName holds the store's logo URL, not its name.
            loadImage(item.storeName)
            ArrayUtils.setVisible(this, !(item.isPlaceholder))
        }
        binding.viewAllButton.run {
            ArrayUtils.setVisible(this, item.isPlaceholder)
        }
        binding.goldRangeText.run {
            ArrayUtils.setVisible(this, !(item.isPlaceholder))
        }

        // Populate cashback information
        val styledParams: TextStyle =

            when {
                // A missing or inactive offer yields null, which the elvis at the end of the when
                // turns into the em dash text.
                item.cashbackOffer == null || item.cashbackOffer.active == false -> null
                // Branch order sets precedence: a flat fee with positive maxFlatFee, then a
                // positive fixed rate, then a positive maxPercent range. For example,
                // fixedRatePercent 5.0 with maxPercent 10.0 gets the fixed-rate text.
                item.cashbackOffer.isFlatFee && item.cashbackOffer.maxFlatFee > 0 -> // Handle flat fee first
                    AnalyticsTracker.flatFeeText(item.cashbackOffer, false)

                (item.cashbackOffer.fixedRatePercent ?: 0.0) > 0.0 -> // Handle fixed rate
                    item.cashbackOffer.fixedRatePercent.let { fixedRatePercent ->
                        if (item.cashbackOffer.active && fixedRatePercent != null && fixedRatePercent > 0.0) TextStyle(
                            R.string.honey_cbs_explore_store_gold_fixed_text,
                            ThemeUtils.formatPercent(fixedRatePercent)
                        ) else null
                    }

                item.cashbackOffer.maxPercent > 0.0 ->    // Handle ranges
                    if (item.cashbackOffer.active && (item.cashbackOffer.maxPercent) > 0.0) {
                        // The shared formatter is created once with the default locale and reused
                        // by later binds; one that is already set is kept.
                        if (CheckoutSettings.numberFormat == null) {
                            CheckoutSettings.numberFormat =
                                NumberFormat.getNumberInstance(Locale.getDefault())
                        }
                        // Range text: minPercent goes through the locale number formatter, and
                        // maxPercent goes through formatPercent.
                        TextStyle(
                            R.string.honey_cbs_explore_store_gold_range_text,
                            CheckoutSettings.numberFormat!!.format(
                                item.cashbackOffer.minPercent
                            ),
                            ThemeUtils.formatPercent(item.cashbackOffer.maxPercent)
                        )
                    } else null

                // Reached only for a positive maxFlatFee with isFlatFee false and no positive
                // percent.
                item.cashbackOffer.maxFlatFee > 0 -> AnalyticsTracker.flatFeeText(item.cashbackOffer, false)
                else -> null
            } ?: TextStyle(R.string.honey_cbs_em_dash)

        // Gold texts pass the gold glyph string as the first format argument, ahead of param1 and
        // param2.
        val style = styledParams.isGold
        if (style) {
            val symbol = binding.goldRangeText.context.getString(
                R.string.honey_cbs_gold_glyph
            )
            // The format call is chosen by which params are set, so a resource with two
            // placeholders needs both param1 and param2.
            val string = when {
                styledParams.param1 != null && styledParams.param2 != null ->
                    binding.goldRangeText.context.resources.getString(
                        styledParams.resourceId,
                        symbol,
                        styledParams.param1,
                        styledParams.param2
                    )

                styledParams.param1 != null ->
                    binding.goldRangeText.context.resources.getString(
                        styledParams.resourceId,
                        symbol,
                        styledParams.param1
                    )

                else ->
                    binding.goldRangeText.context.resources.getString(
                        styledParams.resourceId,
                        symbol
                    )
            }
            val spannableString = SpannableString(string)
            val typeface: Typeface? =
                ResourcesCompat.getFont(binding.goldRangeText.context, R.font.gold_g_glyph)
            // When the glyph font can't be loaded, goldRangeText.text is left unchanged.
            if (typeface != null) {
                var spanIndex = 0
                // Each character equal to the glyph's first character gets a one-character span
                // with the glyph font, in the view's current style and color. A match at index 3
                // is spanned over 3 to 4.
                for (currentCharacter in string) {
                    if (currentCharacter == symbol[0]) {
                        spannableString.setSpan(
                            FontColorSpan(
                                Typeface.create(typeface, binding.goldRangeText.typeface.style),
                                binding.goldRangeText.currentTextColor
                            ),
                            spanIndex,
                            spanIndex + 1,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    // Counts offsets by hand because the loop yields characters, not indices.
                    spanIndex++
                }
                binding.goldRangeText.text = spannableString
            }
        } else {
            // Precedence for plain text: ready text first, then both params, then one param, then
            // a nested string resource, and last the bare resource.
            when {
                styledParams.text != null -> TextViews.setStyledText(
                    binding.goldRangeText,
                    styledParams,
                    styledParams.text
                )

                styledParams.param1 != null && styledParams.param2 != null ->
                    TextViews.setStyledText(
                        binding.goldRangeText, styledParams, binding.goldRangeText.context.resources.getString(
                            styledParams.resourceId, styledParams.param1, styledParams.param2
                        )
                    )

                styledParams.param1 != null ->
                    TextViews.setStyledText(
                        binding.goldRangeText, styledParams, binding.goldRangeText.context.resources.getString(
                            styledParams.resourceId, styledParams.param1
                        )
                    )

                // The nested resource is resolved to a string and passed as the only format
                // argument.
                styledParams.paramResourceId != null ->
                    TextViews.setStyledText(
                        binding.goldRangeText, styledParams, binding.goldRangeText.context.resources.getString(
                            styledParams.resourceId, binding.goldRangeText.context.resources.getString(
                                styledParams.paramResourceId!!
                            )
                        )
                    )

                else ->
                    TextViews.setStyledText(
                        binding.goldRangeText, styledParams, binding.goldRangeText.context.resources.getString(
                            styledParams.resourceId
                        )
                    )
            }
        }

        binding.storeGoldItemFooter.run {
            text = storeName
            // INVISIBLE keeps the footer's layout space in placeholder mode, where GONE would drop
            // it.
            visibility = if (!(item.isPlaceholder)) View.VISIBLE else View.INVISIBLE
        }
        // Runs on every bind, with the store id and the carousel position. Nothing is reported
        // when callback is null.
        item.callback?.onPageLoaded(CashBackStoreItem(store.storeId, item.position), item.source)
    }

    /**
     * Looks up the four required children in turn. id always holds the last one tried, so the
     * error names the first missing view. The root must be a UiCardView, or the cast throws.
     */
    private fun createBinding(root: View): StoreCashbackViewBinding {
        var id = R.id.gold_range_text
        val goldRangeText = root.findViewById<TextView>(id)
        if (goldRangeText != null) {
            id = R.id.storeGoldItemFooter
            val storeGoldItemFooter = root.findViewById<TextView>(id)
            if (storeGoldItemFooter != null) {
                id = R.id.store_name_logo
                val storeNameLogo = root.findViewById<ImageView>(id)
                if (storeNameLogo != null) {
                    id = R.id.view_all_button
                    val viewAllButton = root.findViewById<UiButton>(id)
                    if (viewAllButton != null) {
                        return StoreCashbackViewBinding(
                            root as UiCardView,
                            goldRangeText, storeGoldItemFooter, storeNameLogo, viewAllButton
                        )
                    }
                }
            }
        }
        val missingId: String = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}

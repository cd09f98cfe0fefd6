/*
 * Renders one deal insight for a product inside a FrameLayout that inflates its data-bound layout
 * when it is constructed. Each bind call takes a DorbeToViewModel and matches its insight id
 * against PriveTraType names. It then reads the detail values that insight needs and builds a
 * DorbeToViewData with a title, a description and an icon id. Only complete data reaches the
 * binding through setInsightDetails and is shown. Incomplete data collapses the root layout, so a
 * reused view that gets an unusable insight is hidden instead of showing its previous texts.
 */
package app.dorbeto

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import bits.CollectionUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import app.adapter.BindableView
import app.databinding.CollapsibleBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.search.PriveTraType
import app.support2.CurrencyFormats.percentFormat as percentFormatter
import formatting.getUsdString as toCurrencyString
import com.ixdabex.honeyandroid.R

/**
 * View displaying a single insight into a product's savings value.
 */
internal class DorbeToView
/**
 * Generates the (Context), (Context, AttributeSet) and (Context, AttributeSet, Int) constructors,
 * so the view can be built from Java code or inflated from XML.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), BindableView<Any> {

    // Inflating with attach set to true adds the layout's root as a child of this FrameLayout at
    // once. The binding therefore exists before init runs and before any bind call.
    val binding = DataBindingUtil.inflate<CollapsibleBinding>(LayoutInflater.from(context), R.layout.product_deal_insight, this, true)

    init {
        // The view fills the width and wraps its content in height. A parent that adds the view
        // with its own params replaces these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onRecycled() {

    }

    // Turns an insight into a title, description and icon. An item that is not a
    // DorbeToViewModel throws ClassCastException at the cast. An unmatched insight type or a
    // missing detail value yields empty data, which hides the view.
    override fun bind(item: Any, owner: LifecycleOwner) {
        val insightViewModel = item as DorbeToViewModel
        val viewBinding = binding
        // invalidateAll makes every binding expression be evaluated again, so values left by the
        // previous item are refreshed. The lifecycle owner lets LiveData used in the layout update
        // the view while that owner is active.
        viewBinding.invalidateAll()
        viewBinding.lifecycleOwner = owner

        val product = insightViewModel.product
        val details = insightViewModel.details

        // Insight ids are compared with PriveTraType.toString(), so they must match that text
        // exactly, case included.
        val viewData = when (insightViewModel.insightId) {
            PriveTraType.CHEAPEST_PRICE_SINCE.toString() -> {
                // The value is a time in epoch milliseconds, because it is subtracted from
                // currentTimeMillis below.
                val lastCheaperPriceInMillis = details["lastTimeSinceCheaperPrice"]
                if (lastCheaperPriceInMillis == null) {
                    DorbeToViewData()
                } else {
                    val savePercentTitle =
                        context.getString(
                            R.string.deal_insight_lowest_price_save_percent_title,
                            CollectionUtils.formatSavePercent(product.discountPercent)
                        )

                    // Integer division truncates to whole days. For example, 36 hours ago is
                    // 129,600,000 ms, which gives 1, and anything under 24 hours gives 0. A
                    // timestamp in the future gives zero or a negative count.
                    val millisSinceLastCheaperPrice =
                        System.currentTimeMillis() - lastCheaperPriceInMillis.toLong()
                    val daysSinceLastLowestPriceDescription =
                        context.getString(
                            R.string.deal_insight_lowest_price_in_days_description,
                            millisSinceLastCheaperPrice / 1000 / 60 / 60 / 24
                        )

                    DorbeToViewData(
                        drawableId = R.drawable.ic_dollar_circle_stroke_24,
                        titleText = savePercentTitle,
                        descriptionText = daysSinceLastLowestPriceDescription
                    )
                }
            }
            PriveTraType.FIRST_PRICE_DROP.toString() -> {
                // Works the same way as the cheapest-price branch, but uses lastPriceDropTime and
                // the first-price-drop strings, and truncates days the same way.
                val lastPriceDropTimeInMillis = details["lastPriceDropTime"]
                if (lastPriceDropTimeInMillis == null) {
                    DorbeToViewData()
                } else {
                    val savePercentTitle =
                        context.getString(
                            R.string.deal_insight_first_price_drop_save_percent_title,
                            CollectionUtils.formatSavePercent(product.discountPercent)
                        )

                    val millisSinceLastPriceDrop =
                        System.currentTimeMillis() - lastPriceDropTimeInMillis.toLong()
                    val daysSinceLastPriceDropDescription =
                        context.getString(
                            R.string.deal_insight_first_price_drop_in_days_description,
                            millisSinceLastPriceDrop / 1000 / 60 / 60 / 24
                        )

                    DorbeToViewData(
                        drawableId = R.drawable.ic_dollar_circle_stroke_24,
                        titleText = savePercentTitle,
                        descriptionText = daysSinceLastPriceDropDescription
                    )
                }
            }
            PriveTraType.BEST_SELLER.toString() -> {
                // Any non-null detail value is accepted and used as text through toString.
                val category = details["category"]?.toString()
                if (category == null) {
                    DorbeToViewData()
                } else {
                    val mostPopularTitle =
                        context.getString(R.string.deal_insight_most_popular_from_title, category)

                    val numberAndTimeframeDescription =
                        context.getString(R.string.deal_insight_over_views_in_past_days_description, 0, 0)

                    DorbeToViewData(
                        drawableId = R.drawable.ic_star_stroke_24,
                        titleText = mostPopularTitle,
                        descriptionText = numberAndTimeframeDescription
                    )
                }
            }
            PriveTraType.DROPLISTED_USER_COUNT.toString() -> {
                val numUserCount = details["numUsers"]
                if (numUserCount == null) {
                    DorbeToViewData()
                } else {
                    // The pattern groups thousands with the default locale's separator, so 12345
                    // becomes "12,345" in a US locale.
                    val numUserString = DecimalFormat("#,###").format(numUserCount.toInt())

                    val topDroplistTitle = context.getString(R.string.deal_insight_top_droplisted_title)
                    val numUsersDroplistedDescription =
                        context.getString(R.string.deal_insight_num_users_have_droplisted_description, numUserString)

                    DorbeToViewData(
                        drawableId = R.drawable.ic_bookmark_stroke_24,
                        titleText = topDroplistTitle,
                        descriptionText = numUsersDroplistedDescription
                    )
                }
            }
            PriveTraType.FREE_SHIPPING.toString() -> {
                // Any exception thrown in this branch, such as one from converting priceThreshold,
                // is reported to Crashlytics. The catch still returns valid data, so the
                // free-shipping insight stays visible with the unspecified description.
                try {
                    val storeName = product.store?.name
                    // A store that has no name hides this insight.
                    if (product.store == null || storeName == null) {
                        DorbeToViewData()
                    } else {
                        val minimumRequiredAmountForFreeShippingToShow: Int? = details["priceThreshold"]?.toInt()
                        val freeShippingTitle = context.getString(R.string.deal_insight_free_shipping_available_title)

                        // A null or negative threshold gives the unspecified text and 0 gives the
                        // all-orders text. A positive threshold such as 35 gives the
                        // minimum-amount text, with the store name and 35 passed through
                        // toCurrencyString.
                        val freeShippingDescription = when {
                            minimumRequiredAmountForFreeShippingToShow == null ->
                                context.getString(R.string.deal_insight_free_shipping_unspecified_description)
                            minimumRequiredAmountForFreeShippingToShow > 0 ->
                                context.getString(
                                    R.string.deal_insight_free_shipping_min_amount_description,
                                    storeName,
                                    minimumRequiredAmountForFreeShippingToShow.toCurrencyString()
                                )
                            minimumRequiredAmountForFreeShippingToShow == 0 ->
                                context.getString(R.string.deal_insight_free_shipping_all_orders_description, storeName)
                            else ->
                                context.getString(R.string.deal_insight_free_shipping_unspecified_description)
                        }

                        DorbeToViewData(
                            drawableId = R.drawable.ic_shipping_truck_stroke_24,
                            titleText = freeShippingTitle,
                            descriptionText = freeShippingDescription
                        )
                    }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)

                    DorbeToViewData(
                        drawableId = R.drawable.ic_shipping_truck_stroke_24,
                        titleText = context.getString(R.string.deal_insight_free_shipping_available_title),
                        descriptionText = context.getString(R.string.deal_insight_free_shipping_unspecified_description)
                    )
                }
            }
            PriveTraType.COUPON_SUCCESS.toString() -> {
                val successRate = details["successRate"]
                if (successRate == null) {
                    DorbeToViewData()
                } else {

                    val couponTitle = context.getString(R.string.deal_insight_recent_coupon_title)
                    // The percent formatter is created once and then reused
                    val formattedSuccessRate = try {
                        // Once the shared formatter is set, it is not rebuilt here, so it keeps
                        // the locale that was the default when it was first created.
                        if (percentFormatter == null) {
                            percentFormatter = NumberFormat.getPercentInstance(Locale.getDefault()).apply {
                                maximumFractionDigits = 2
                            }
                        }
                        // Percent instances multiply by 100, so a rate of 0.8567 formats as
                        // "85.67%" in a US locale and 0.5 formats as "50%".
                        percentFormatter!!.format(successRate.toDouble())
                    } catch (e: NumberFormatException) {
                        // A rate that cannot be parsed is shown as zero percent through
                        // formatPercent, and the insight is not hidden.
                        CollectionUtils.formatPercent(0.0)
                    }

                    val couponSuccessDescription =
                        context.getString(
                            R.string.deal_insight_coupon_success_rate_description,
                            formattedSuccessRate
                        )

                    DorbeToViewData(
                        drawableId = R.drawable.ic_coupon_stroke_24,
                        titleText = couponTitle,
                        descriptionText = couponSuccessDescription
                    )
                }
            }
            else -> DorbeToViewData()
        }

        // Every branch's empty DorbeToViewData() fails isValid, so the root is set to GONE and
        // takes no space in the list.
        if (viewData.isValid) {
            setInsightDetails(viewData)
            viewBinding.rootLayout.visibility = View.VISIBLE
        } else {
            viewBinding.rootLayout.visibility = View.GONE
        }
    }

    private fun setInsightDetails(details: DorbeToViewData) {
        // Data that passed isValid always has an icon id. The early return only stops a direct
        // call with incomplete data from changing the views.
        val drawableId = details.drawableId ?: return

        binding.apply {
            detailView.text = details.descriptionText
            titleView.text = details.titleText

            iconView.tag = details.drawableId

            val iconDrawable = ResourcesCompat.getDrawable(resources, drawableId, context.theme)
            iconView.setImageDrawable(iconDrawable)
            // The drawable is tinted after it is set on the view, so every insight icon uses
            // grey900 whatever colour the resource has.
            DrawableCompat.setTint(iconView.drawable, ContextCompat.getColor(context, R.color.grey900))
        }
    }

    /**
     * Data class containing relevant details used to populate the view.
     */
    data class DorbeToViewData(
        val titleText: String? = null,
        val descriptionText: String? = null,
        val drawableId: Int? = null
    ) {
        /**
         * Computed once at construction, which is consistent because every field is a val.
         */
        val isValid = titleText != null && descriptionText != null && drawableId != null
    }
}

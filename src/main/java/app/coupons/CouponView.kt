/*
 * Renders one coupon card from a CouponViewModel. The constructor inflates the layout, routes
 * clicks on the outer frame to the card, and reads the theme once to decide whether the clock icon
 * is ever touched. renderViewModel sets the fixed parts from the deal, such as the title, detail,
 * image and last-used text. It then binds the state-derived LiveData so the copy, progress and
 * status views follow later state changes. Each observer is registered against the given
 * lifecycleOwner and also recorded in the given ObserverBag.
 */
package app.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.text.BindableFrameLayout
import app.text.StringResourceModel
import app.util.ObserverBag
import com.ixdabex.honeyandroid.R
import app.theme.ThemeUtils
import ui.binding.IabCouponViewBinding
import app.view.ViewUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class CouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_FLAG) : BindableFrameLayout<CouponViewModel>(context, attrs, defStyle) {
    val binding: IabCouponViewBinding = IabCouponViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var clockVisible = true


    init {
        clipChildren = false
        clipToPadding = false

        // Clicks anywhere on the frame go through the card, so both share the card's single click
        // handler.
        setOnClickListener { binding.card.performClick() }
        binding.card.setOnClickListener(cyrivik.ClickHandler(4, this))

        // The clock may be shown only when this theme attribute resolves to exactly 0. Any other
        // value leaves the clock as the layout defines it.
        clockVisible = ThemeUtils.resolveIntAttr(context, R.attr.iab_coupon_view_clock_visibility) == 0


    }

    override fun renderViewModel(viewModel: CouponViewModel, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        // The card takes focus only when there is a count text, and that same text becomes its
        // content description.
        binding.card.isFocusable = viewModel.couponCountText() != null
        ViewUtils.setContentDescriptionResource(binding.card, viewModel.couponCountText())

        // Counts of 3 or less, including 0, get the blue image. A null count always gets the
        // default image.
        ViewUtils.setImageAttr(binding.couponImage,
                if (viewModel.couponCount != null && viewModel.couponCount <= 3) R.attr.iab_coupon_blue
                else R.attr.iab_coupon)

        val copyVisibleObserver = Observer<Boolean> { ViewUtils.setVisible(binding.copyImage, it) }
        viewModel.copyVisible.observe(lifecycleOwner, copyVisibleObserver)
        // The observer is also handed to the bag with its LiveData, so it is tracked along with
        // the bindings below.
        disposable.addRemoval(viewModel.copyVisible, copyVisibleObserver)

        ThemeUtils.setTextResource(binding.title, viewModel.storeDeal.let { deal ->
            when {
                // Hidden deals show the theme's default text instead of their code. Other codes
                // are upper-cased in the device's default locale.
                deal.hidden -> StringResourceModel(0, attributeId = R.attr.iab_coupon_view_default_coupon_text)
                else -> StringResourceModel(0, text = deal.code.uppercase(Locale.getDefault()))
            }
        })

        // The fallbacks are checked in order: hidden deals get the exclusive text, an empty
        // description gets the promo-code text, and otherwise the description itself is shown.
        ThemeUtils.setTextResource(binding.detail, viewModel.storeDeal.let { deal ->
            when {
                deal.hidden -> StringResourceModel(R.string.iab_checkout_web_view_coupon_view_exclusive_coupon)
                deal.description.isEmpty() -> StringResourceModel(R.string.iab_checkout_web_view_coupon_view_promo_code)
                else -> StringResourceModel(0, text = deal.description)
            }
        })



        // A null or zero timestamp gives empty text. Otherwise the elapsed time picks the unit:
        // under 60 minutes shows minutes, and 60 or more is rounded to hours, so 90 minutes
        // becomes 1.5 and then 2 hours. A rounded hour count of 24 or more is rounded again to
        // days, so 1410 minutes gives 23.5, then 24 hours, then 1 day.
        binding.lastUsed.text = viewModel.storeDeal.appliedLastTs?.takeIf { it != 0L }?.let {
            val duration = System.currentTimeMillis() - it
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration).toInt()

            val timeText = when {
                minutes >= 60 ->
                    (minutes / 60f).roundToInt().let {
                        when {
                            it >= 24 ->
                                (it / 24f).roundToInt().let { days ->
                                    binding.lastUsed.context.resources.getQuantityString(R.plurals.days, days, days)
                                }
                            else -> binding.lastUsed.context.resources.getQuantityString(R.plurals.hours, it, it)
                        }
                    }
                else -> binding.lastUsed.context.resources.getQuantityString(R.plurals.minutes, minutes, minutes)
            }

            binding.lastUsed.context.resources.getString(R.string.iab_checkout_coupon_last_used_label, timeText)

        } ?: ""

        // Visibility tests for a value greater than 0, so a null or non-positive timestamp hides
        // the label.
        ViewUtils.setVisible(binding.lastUsed, (viewModel.storeDeal.appliedLastTs ?: 0L) > 0)

        // These views follow state changes for as long as the lifecycle is active, using the same
        // bag as copyVisible.
        ViewUtils.bindVisibility(binding.progressBar, viewModel.progressVisibility, lifecycleOwner, disposable)
        ViewUtils.bindImageResource(binding.applyStatusImage, viewModel.statusIcon, lifecycleOwner, disposable)
        ViewUtils.bindAlpha(binding.applyStatusImage, viewModel.statusAlpha, lifecycleOwner, disposable)
        ViewUtils.bindVisibility(binding.applyStatusImage, viewModel.statusVisibility, lifecycleOwner, disposable)

        // When the theme disables the clock, this call is skipped entirely and the clock's
        // visibility is never changed here.
        if (clockVisible) {
            ViewUtils.setVisible(binding.clock, (viewModel.storeDeal.appliedLastTs ?: 0L) > 0)
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}

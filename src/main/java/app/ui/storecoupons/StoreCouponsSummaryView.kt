/*
 * Shows the store cashback header for a StoreCashbackItem and handles its overflow menu. Taps on
 * the root or on the button invoke the bound item's onClick. onMenuItemClick opens either the
 * terms page in the in-app web activity or the exclusions dialog.
 */
package app.ui.storecoupons

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import app.adapter.DataBindingView
import app.databinding.HeaderBinding
import app.dialog.ExclusionsDialogFragment
import app.reward.ui.RewardIconSelector
import app.repository.HoneyUrls
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import org.koin.core.context.GlobalContext

class StoreCouponsSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<HeaderBinding, StoreCashbackItem>(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Fetched from Koin on the first terms click only.
     */
    private val legalResourceProvider = lazy { GlobalContext.get().get<RewardIconSelector>() }

    override val binding: HeaderBinding = HeaderBinding.inflate(LayoutInflater.from(context), this, true).also {
        it.root.setOnClickListener { _ -> it.item?.onClick?.invoke() }
        it.button.setOnClickListener { _ -> it.item?.onClick?.invoke() }
    }

    fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.view_terms -> {
                val intent = Intent(context, HoneyWebActivity::class.java)
                // When isUnitedStates holds, the PayPal rewards page opens; otherwise the general
                // terms page opens.
                if (legalResourceProvider.value.isUnitedStates()) {
                    intent.putExtra("url", HoneyUrls.paypalRewardsUrl)
                } else {
                    intent.putExtra("url", HoneyUrls.termsUrl)
                }
                // Falls back to an empty title when resources are unavailable.
                intent.putExtra("webViewTitle", context.resources?.getString(R.string.web_legal_honey_terms_of_use_app_bar_title) ?: "")
                context.startActivity(intent)
            }
            R.id.view_exclusions -> {
                // Outside a FragmentActivity no dialog appears, yet the click still returns true
                // as handled.
                if (context is FragmentActivity) {
                    val dialog = ExclusionsDialogFragment.Factory.newInstance(null)
                    dialog.show((context as FragmentActivity).supportFragmentManager, "")
                }
            }
            else -> return false
        }
        return true
    }
}

package goldbanner

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import app.explore3.GoldBannerView
import app.reward.ui.RewardIconSelector
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import org.koin.core.context.GlobalContext
import urls.WebUrls

/**
 * The gold banner's terms menu: "terms" opens the terms of use in the web screen (the US ones in
 * the United States). The banner lists no exclusions, so that item is left unhandled.
 */
class TermsMenuListener(private val view: GoldBannerView) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.view_terms) return false
        val context = view.context
        val intent = Intent(context, HoneyWebActivity::class.java)
        val unitedStates = GlobalContext.get().get<RewardIconSelector>().isUnitedStates()
        intent.putExtra("url", if (unitedStates) WebUrls.usTermsUrl else WebUrls.termsUrl)
        intent.putExtra("webViewTitle", context.getString(R.string.web_legal_honey_terms_of_use_app_bar_title))
        context.startActivity(intent)
        return true
    }
}

package app.cbs.storecarousel

import android.widget.ImageView
import android.widget.TextView
import com.paypal.uicomponents.UiButton
import com.paypal.uicomponents.UiCardView

/** The views of honey_cbs_store_view_honey. */
class StoreCashbackViewBinding(
    val root: UiCardView,
    val goldRangeText: TextView,
    val storeGoldItemFooter: TextView,
    val storeNameLogo: ImageView,
    val viewAllButton: UiButton,
)

package app.bindings

import android.widget.ImageView
import android.widget.TextView
import com.paypal.uicomponents.UiCardView

/** Views of honey_cbs_small_card_view. */
class SmallCardBinding(
    val title: TextView,
    val titleBig: TextView,
    val description: TextView,
    val logo: ImageView,
    val card: UiCardView,
)

package savings

import app.ui.common2.StringResourceModel
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R

/** An average percent saved as text ("12%"); a dash when unknown. */
fun Float?.toSavingsText(): StringResourceModel =
    this?.let { StringResourceModel(0, text = CollectionUtils.formatPercent(it / 100.0)) } ?: StringResourceModel(R.string.dash)

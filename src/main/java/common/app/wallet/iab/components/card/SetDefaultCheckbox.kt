package common.app.wallet.iab.components.card

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.ixdabex.honeyandroid.R

/** The "set as default" row of the card form. */
class SetDefaultCheckbox(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val checkbox = CheckBox(context).also {
        it.setText(R.string.iab_card_component_set_default)
        addView(it)
    }
}

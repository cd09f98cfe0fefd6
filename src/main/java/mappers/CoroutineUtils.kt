package mappers

import android.view.View
import androidx.arch.core.util.Function

/** The play button's visibility: hidden while codes are being tested. */
class CoroutineUtils : Function<Boolean, Int> {
    override fun apply(testing: Boolean?): Int = if (testing == true) View.INVISIBLE else View.VISIBLE
}

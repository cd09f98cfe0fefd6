package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.Toast
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreCashbackOffer

/** Cashback-offer checks; a zero maximum or fixed rate counts as none. */
object ViewUtils {
    /** An offer counts for a store once it has been attached to one (Store sets its storeId). */
    @JvmStatic
    fun isStoreEligible(offer: StoreCashbackOffer, storeId: String?): Boolean = storeId != null && offer.storeId == storeId

    @JvmStatic
    fun hasPercent(offer: StoreCashbackOffer): Boolean = offer.minPercent != null && offer.maxPercent != null && offer.maxPercent != 0f

    @JvmStatic
    fun hasFlatFee(offer: StoreCashbackOffer): Boolean = offer.minFlatFee != null && offer.maxFlatFee != null && offer.maxFlatFee != 0f

    @JvmStatic
    fun hasFixedRatePercent(offer: StoreCashbackOffer): Boolean = offer.fixedRatePercent != null && offer.fixedRatePercent != 0f

    /** Puts text on the clipboard, then shows toastMessage when one is given. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?, toastMessage: Int?) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("CODE", text))
        toastMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /** A copy of the text whose spans can still be changed. */
    @JvmStatic
    fun toSpannableString(text: Spanned): SpannableString = SpannableString(text)
}

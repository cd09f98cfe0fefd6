package app.checkout.observers

import androidx.arch.core.util.Function
import com.google.android.gms.internal.measurement.m9_2
import y6.m2_2
import y6.o2_2

/**
 * Maps a checkout state to whether it differs from [WebViewCheckoutViewModel.CheckoutState.NONE].
 */
internal object OfferStateFilter :
    Function<WebViewCheckoutViewModel.CheckoutState, Boolean>, m2_2 {
    /**
     * True for every state except NONE.
     */
    override fun apply(value: WebViewCheckoutViewModel.CheckoutState): Boolean {
        return value != WebViewCheckoutViewModel.CheckoutState.NONE
    }

    override fun zza(): Any? {
        // Reads the static list before returning the measurement flag value.
        o2_2.a
        return m9_2.b.zza().c()
    }
}

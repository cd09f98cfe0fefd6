package app.checkout.observers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R

class ToastHost(val context: Context, val lifecycleOwner: LifecycleOwner) {
    /**
     * The attribute is resolved when toastViewLazy is first read, not at construction, and is then
     * reused.
     */
    val toastViewLazy = lazy { context.resolveThemeAttribute(R.attr.iab_top_toast_custom_view) }
}

/*
 * Holds a context and a lifecycle owner, and resolves the boolean theme attribute only when
 * toastViewLazy is first read.
 */
package app.checkout.observers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import theme.ThemeUtils

class ToastHost(val context: Context, val lifecycleOwner: LifecycleOwner) {
    val toastViewLazy = lazy { ThemeUtils.resolveBoolean(context, R.attr.iab_top_toast_custom_view) }
}

/*
 * On a long press on the product screen, shows a dialog that offers to copy the deep link, the
 * store URL or the product ID. The chosen index and the current product values are handed to
 * DebugUrlDialogListener.
 */
package app.product

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.product.ProductFragment

class ClipboardLongClickListener(val fragment: ProductFragment) : View.OnLongClickListener {
    override fun onLongClick(unusedView: View): Boolean {
        // When the fragment has no context, the dialog is skipped, yet the press is still reported
        // as consumed.
        fragment.context?.let { context ->
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val options = arrayOf<CharSequence>("Copy deep link", "Copy store URL", "Copy product ID")
            val builder = AlertDialog.Builder(context, R.style.HoneyDialogTheme)
            // A missing product gives an empty ID and the text "Unavailable" as the URL.
            val productId = fragment.viewModel.product.value?.productId ?: ""
            val canonicalUrl = fragment.viewModel.product.value?.canonicalUrl ?: "Unavailable"
            builder.setItems(options, DebugUrlDialogListener(productId, canonicalUrl, clipboard, context))
            builder.create().show()
        }

        return true
    }
}

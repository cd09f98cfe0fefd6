package app.ui.text

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.html2.HtmlDrawableGetter
import app.ui.common2.TextDecoration
import app.ui.style.TextStyle
import androidx.core.text.HtmlCompat as b_2

/**
 * Null or empty text hides the view with GONE, so it takes no layout space. The old text is left
 * in place rather than cleared.
 */
fun TextView.setTextOrHide(text: String?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(text)
    }
}

fun TextView.setStyledText(style: TextStyle, text: String?) {
    when {
        style.isHtml -> {
            setText(
                b_2.fromHtml(
                    text.orEmpty(),
                    // compact HTML mode: every paragraph-separator flag set
                    63,
                    HtmlDrawableGetter(context),
                    null
                )
            )
        }
        else -> {
            setText(text)
            style.decoration?.let {
                when (it) {
                    // Decoration flags are ORed onto the existing paintFlags and never removed
                    // here, so earlier flags stay set.
                    TextDecoration.STRIKE_THRU -> paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    TextDecoration.UNDERLINE -> paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    else -> {}
                }
            }
        }
    }
}

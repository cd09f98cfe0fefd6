package app.ui.text

import android.graphics.Paint
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.ui.common2.TextDecoration
import app.ui.style.TextStyle

object TextViews {
    /** Shows [text] as HTML when the style says so; plain text gets the style's decoration as paint flags. */
    fun setStyledText(view: TextView, style: TextStyle, text: String) {
        if (style.isHtml) {
            view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            return
        }
        view.text = text
        view.paintFlags = when (style.decoration) {
            TextDecoration.UNDERLINE -> view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            TextDecoration.STRIKE_THRU -> view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            null -> view.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
        }
    }
}

package text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

// Text helpers used by ObserverWrapper (kinds 4 and 11).
object TextFormatting {
	// Colours every occurrence of query in the view's text, case-insensitively.
	fun highlight(view: TextView, color: Int, query: String) {
		val text = view.text?.toString() ?: return
		if (query.isEmpty()) return
		val spannable = SpannableString(text)
		var start = text.indexOf(query, ignoreCase = true)
		while (start >= 0) {
			spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			start = text.indexOf(query, start + query.length, ignoreCase = true)
		}
		view.text = spannable
	}

	// A missing count shows as an empty string.
	fun formatCount(count: Int?): String = count?.toString() ?: ""
}

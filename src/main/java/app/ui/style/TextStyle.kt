package app.ui.style

import app.ui.common2.TextDecoration

/** A text to show: a string resource with up to two format arguments, or a plain [text]. */
data class TextStyle(
    val resourceId: Int,
    val param1: String? = null,
    val param2: String? = null,
    val paramResourceId: Int? = null,
    val text: String? = null,
    val isGold: Boolean = false,
    val isHtml: Boolean = false,
    val decoration: TextDecoration? = null,
)

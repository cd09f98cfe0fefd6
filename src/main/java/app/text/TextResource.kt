package app.text

import android.content.Context

/**
 * Text that is resolved to a [String] against a [Context].
 */
interface TextResource {
    /**
     * The result depends on the Context, so theme and locale affect the text.
     */
    fun resolve(context: Context): String
}

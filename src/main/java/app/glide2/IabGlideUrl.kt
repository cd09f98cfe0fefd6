/*
 * Wraps a URL string as a Glide URL whose equality, hash code and text all come from that string
 * alone.
 */
package app.glide2

import com.bumptech.glide.load.model.GlideUrl

class IabGlideUrl(private val url: String) : GlideUrl(url) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A plain GlideUrl for the same address is never equal, because this type check fails
        // first.
        if (other !is IabGlideUrl) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "IABGlideUrl(url=$url)"

}

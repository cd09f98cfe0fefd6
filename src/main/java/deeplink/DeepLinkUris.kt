package deeplink

import android.net.Uri

/**
 * The app's own deep links: a product as the share link names it (shopapp://product/...), a collection under
 * savehoney://; a blank id gives the bare link that the nav graphs extend.
 */
object DeepLinkUris {
    fun productDeepLink(productId: String): Uri = build("shopapp", "product", productId)

    fun defaultDeepLinkUri(): Uri = build("savehoney", "collection", "")

    private fun build(scheme: String, authority: String, id: String): Uri {
        val builder = Uri.Builder().scheme(scheme).authority(authority)
        return if (id.isBlank()) builder.build() else builder.path(id).build()
    }
}

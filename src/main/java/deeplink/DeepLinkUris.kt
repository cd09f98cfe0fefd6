package deeplink

import android.net.Uri

/** The app's own savehoney:// deep links; a blank id gives the bare link that the nav graphs extend. */
object DeepLinkUris {
    fun productDeepLink(productId: String): Uri = build("product", productId)

    fun defaultDeepLinkUri(): Uri = build("collection", "")

    private fun build(authority: String, id: String): Uri {
        val builder = Uri.Builder().scheme("savehoney").authority(authority)
        return if (id.isBlank()) builder.build() else builder.path(id).build()
    }
}

package cashback.support

import android.net.Uri

/**
 * Builds a Google search URL for a store's terms and conditions.
 */
internal object TermsSearchUrlLambda : Function1<String, String> {
    /**
     * Scheme, host and path are fixed; only q varies, built by termsSlugMapper from storeName.
     */
    override fun invoke(storeName: String): String {
        return Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .appendPath("search")
            .appendQueryParameter("q", StoreCashbackMapper.termsSlugMapper(storeName))
            .toString()
    }
}

package app.dialog

/** Modal states the terms view passes to an item's exclusions callback. */
object AffiliateTermsFragment {
    const val EXTRA_EXCLUSIONS_MODAL_STATE_TERMS = "terms"
    const val EXTRA_EXCLUSIONS_MODAL_STATE_EXCLUSIONS = "exclusions"
}

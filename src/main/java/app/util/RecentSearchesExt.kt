package app.util

import com.ixdabex.honeyandroid.api.honey.model.RecentSearches

/** A stored search with its label trimmed, as the de-duplication keys compare it. */
fun RecentSearches.normalized(): RecentSearches = withLabel(label.trim())

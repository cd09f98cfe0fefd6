package urls

import app.repository.HoneyUrls

/** The terms of use: the United States page, and the page for every other country. */
object WebUrls {
    val usTermsUrl get() = "https://www.dealfinder.example/us/terms?text"
    val termsUrl get() = HoneyUrls.termsUrl
}

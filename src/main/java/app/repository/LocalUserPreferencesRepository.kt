/*
 * Lists the countries the app can run for, each with its country code and whether it gets the full
 * or simple app; only the United States gets the full one.
 */
package app.repository

import java.util.Locale

/** The country the app runs for, chosen by the user or derived from the profile and locale. */
interface LocalUserPreferencesRepository : SearchHistory {
    enum class Country(val code: String, val appType: AppType) {
        AUSTRALIA("AU", AppType.SIMPLE),
        CANADA("CA", AppType.SIMPLE),
        FRANCE("FR", AppType.SIMPLE),
        GERMANY("DE", AppType.SIMPLE),
        INDIA("IN", AppType.SIMPLE),
        ITALY("IT", AppType.SIMPLE),
        NETHERLANDS("NL", AppType.SIMPLE),
        SPAIN("ES", AppType.SIMPLE),
        UNITED_KINGDOM("GB", AppType.SIMPLE),
        UNITED_STATES("US", AppType.FULL);

        companion object {}

        /**
         * Names the country in the user's display language: GERMANY reads "Germany" under an
         * English locale. Only the code decides which country is named.
         */
        override fun toString(): String =
            Locale(
                Locale.getDefault().isO3Language,
                code
            ).displayCountry

        enum class AppType {
            SIMPLE,
            FULL
        }
    }
}

package repository

import app.repository.LocalUserPreferencesRepository
import org.koin.core.context.GlobalContext
import java.util.Locale

/** Path parts of the website's localized pages, from the country the app runs for. */
object ExternalLinks {
    fun countryPath(): String =
        GlobalContext.get().get<LocalUserPreferencesRepository>().getCurrent().code.lowercase(Locale.ROOT)

    fun localePath(): String = "${Locale.getDefault().language}-${countryPath()}"
}

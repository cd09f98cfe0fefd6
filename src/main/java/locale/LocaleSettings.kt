package locale

/** The country the in-app browser runs for (the selected locale or the device's). */
class LocaleSettings {
    var locale: String = ""
}

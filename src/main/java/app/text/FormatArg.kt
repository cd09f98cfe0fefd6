package app.text

/** A number as the string argument of a format string resource. */
fun Int.asFormatArg(): String = toString()

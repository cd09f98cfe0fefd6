package app.messages

/** Koin's message for a missing definition parameter: the prefix, the type's name, the closing quote. */
object ErrorMessages {
    @JvmStatic
    fun buildTypeMessage(type: Class<*>, prefix: StringBuilder, quote: Char): String =
        prefix.append(type.name).append(quote).toString()
}

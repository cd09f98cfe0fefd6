package app.timing

/** Builds a string of the given capacity holding text; message is the null-check text of the call site. */
object StringDecoder {
    @JvmStatic
    fun build(capacity: Int, text: String, message: String): String = StringBuilder(capacity).append(text).toString()
}

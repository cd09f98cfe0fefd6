/*
 * Formats a number's low byte as two uppercase hex digits (300 gives 2C).
 */
package app.format

object HexByteFormatter : (Number) -> String {
    override fun invoke(byte: Number): String = "%02X".format(byte.toByte())
}

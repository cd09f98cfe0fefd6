/*
 * A ValueSource whose value is always the string "_". Every instance is equal to every other,
 * shares one hash and prints as "_".
 */
package app.value

class StringValue : ValueSource {
    override val value: String = "_"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}

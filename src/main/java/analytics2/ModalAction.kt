/*
 * Enum of modal actions, each carrying its string value.
 */
package analytics2

enum class ModalAction(val value: String) {
    CLOSE("close"),
    TERMS_APPLY("terms_apply"),
}

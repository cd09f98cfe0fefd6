/*
 * Two mutability qualifiers: read-only or mutable.
 */
package app.nullability

enum class Mutability {
    READ_ONLY,
    MUTABLE
}

/*
 * Three nullability qualifiers a type can carry, including forced flexibility.
 */
package app.nullability

enum class Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL
}

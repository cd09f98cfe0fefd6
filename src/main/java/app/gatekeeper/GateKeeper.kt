/*
 * Immutable pairing of a gate name with its boolean on or off value.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)

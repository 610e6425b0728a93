/*
 * Pairs a gate name with its boolean value, as GateKeeperCache stores it.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)

/*
 * Outcome of one permission request: granted, or denied with its rationale flag.
 */
package permission

sealed interface PermissionResult {
    object Granted: PermissionResult
    data class Denied(val shouldShowRequestPermissionRationale: Boolean): PermissionResult

    val isDenied get() = this is Denied
}

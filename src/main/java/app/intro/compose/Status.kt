/*
 * Screen states: idle, loading, a construction notice carrying a message text, or finished.
 */
package app.intro.compose

sealed interface Status {
    object Idle : Status

    object Loading : Status

    data class Construction(val message: String) : Status

    object Finished : Status
}

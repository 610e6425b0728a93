/*
 * Contract for an asynchronous update check that reports availability through a callback.
 */
package app.platform

interface UpdateChecker {
    fun checkForUpdate(result: (Boolean) -> Unit)
}

/*
 * Contract for handling one item of any type from a coroutine.
 */
package app.ui.base

interface SuspendItemHandler {
    suspend fun <T> handleItem(item: T)
}

/*
 * Two entry points a screen offers to load its content again.
 */
package app.notification

interface Reloadable {
    fun refresh()

    fun retry()
}

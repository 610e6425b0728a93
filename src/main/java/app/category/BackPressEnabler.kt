/*
 * Contract for screens that let callers switch back navigation on or off.
 */
package app.category

interface BackPressEnabler {
    fun setBackEnabled(isEnabled:Boolean)
}

/*
 * Contract for looking up colors and strings by resource id and for converting dp to pixels.
 */
package app.platform

interface ResourceProvider {
    fun getColor(resId: Int): Int
    fun getString(resId: Int): String
    fun dpToPx(dp: Int): Int
}

/*
 * Formats a Long as a percentage string, so 42 becomes "42%".
 */
package app.ext

fun Long.formatPercent(): String {
    return String.format("%d%%", this)
}

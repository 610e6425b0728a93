/*
 * Vertical scroll direction with two values, down and up.
 */
package app.ui.ext2

enum class ScrollDirection {
    SCROLL_DOWN,
    SCROLL_UP
}

/*
 * Lists the tab shapes TabItem accepts, and Rectangle is the only one.
 */
package tabitem

enum class TabShape {
    Rectangle;
}

/*
 * Three fixed kinds of element, compared by identity as enum constants.
 */
package app.startup.element

enum class ElementType {
    TYPE_BUSINESS,
    TYPE_TECH,
    TYPE_FILTER
}

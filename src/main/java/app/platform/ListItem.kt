package app.platform

/** An entry that may be shown only in some states (AlwaysAllowed is the one with no conditions). */
interface ListItem {
    fun isAllowed(): Boolean
}

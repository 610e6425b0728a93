/*
 * Provides a ListItem whose isAllowed check returns true unconditionally.
 */
package app.platform

class AlwaysAllowed : ListItem {
    override fun isAllowed(): Boolean {
        return true
    }
}

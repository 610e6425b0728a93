/*
 * Callbacks for starting, completing, enabling and showing a toolbar's modify action.
 */
package app.toolbar2

interface ModifyActions {
    fun onModifyStart()
    fun onModifyComplete()
    fun setModifyEnabled(isEnabled: Boolean)
    fun setModifyVisible(show: Boolean)
}

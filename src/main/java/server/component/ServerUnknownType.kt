/*
 * Holds only a type and an action and produces no view, since createView always returns null.
 */
package server.component

import android.content.Context
import android.os.Bundle
import android.view.View
import layout.element.LayoutElement
import model.Action

data class ServerUnknownType(
    private val type: String,
    override val action: Action?
) : LayoutElement(type, action) {
    override fun createView(context: Context, extra: Bundle?): View? {
        return null
    }
}

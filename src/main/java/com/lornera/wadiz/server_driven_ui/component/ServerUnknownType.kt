/*
 * Holds only a type and an action and never builds anything: view() always returns null. Any
 * caller must handle a missing View.
 */
package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.os.Bundle
import android.view.View

import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction

data class ServerUnknownType(
    override val type: String,
    override val action: ServerAction?
) : ServerBaseViewComponent(type, action) {

    override fun view(context: Context, bundle: Bundle?): View? = null
}

/*
 * Models a server-driven screen response, where a code and message wrap one Object whose header,
 * content and footer component lists describe the layout. checkNeedUpdate merges those lists and
 * looks for ServerUnknownType entries.
 */
package com.lornera.wadiz.server_driven_ui.network

import com.lornera.wadiz.server_driven_ui.component.ServerUnknownType
import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent

data class ServerDrivenUiResponse(
    val code: Int,
    val message: String,
    val items: Object
) {
    data class Object(
        val gaImpression: String?,
        val header: List<ServerBaseViewComponent>?,
        val content: List<ServerBaseViewComponent>?,
        val footer: List<ServerBaseViewComponent>?,
        val isCenterContent: Boolean?
    ) {
        // True when any element is of a type this app version does not know.
        fun checkNeedUpdate(): Boolean {
            // Null sections are skipped, so a response with only null or empty lists returns
            // false.
            val layoutList = mutableListOf<ServerBaseViewComponent>().apply {
                header?.let { addAll(it) }
                content?.let { addAll(it) }
                footer?.let { addAll(it) }
            }
            return layoutList.any { it is ServerUnknownType }
        }
    }
}

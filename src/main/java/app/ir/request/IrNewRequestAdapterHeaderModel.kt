/*
 * List item that marks the header row and holds only its view type.
 */
package app.ir.request

import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class IrNewRequestAdapterHeaderModel(override val viewType: Int) : EarlyBirdItem

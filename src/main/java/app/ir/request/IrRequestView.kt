/*
 * Callbacks through which the view model asks its screen for a dialog or message.
 */
package app.ir.request

import com.lornera.wadiz.model.startup.IrManagementModel

interface IrRequestView {
    fun showRequestDialog(type: RequestType, model: IrManagementModel)
    fun showMessage(message: String)
}

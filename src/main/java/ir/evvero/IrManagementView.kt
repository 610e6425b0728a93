/*
 * Callbacks the view model uses to show messages or an entry's detail.
 */
package ir.evvero

import com.lornera.wadiz.model.startup.IrManagementModel

interface IrManagementView {
    fun showMessage(message: String)

    fun showDetail(model: IrManagementModel)
}

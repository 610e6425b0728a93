package startup

import com.lornera.wadiz.model.startup.IrManagementModel

/**
 * What a row of the approved IR list calls when it is tapped: the view model opens the entry's
 * details.
 */
interface IrManagementListener {
    fun onItemClick(model: IrManagementModel)
}

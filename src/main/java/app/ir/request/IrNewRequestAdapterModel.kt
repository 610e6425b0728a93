/*
 * List item for one request row, holding its view type and the request's model.
 */
package app.ir.request

import com.lornera.wadiz.model.startup.IrManagementModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class IrNewRequestAdapterModel(override val viewType: Int, val data: IrManagementModel): EarlyBirdItem

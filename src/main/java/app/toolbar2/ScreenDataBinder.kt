/*
 * Base view model whose subclasses receive an AddElementModel, along with its MemberCategory, to
 * bind.
 */
package app.toolbar2

import com.lornera.wadiz.view.base.BaseRxViewModel
import app.startup.element.AddElementModel
import app.startup.element.MemberCategory

abstract class ScreenDataBinder : BaseRxViewModel() {
    abstract fun bindData(
        data: AddElementModel,
        type: MemberCategory
    )
}

package app.toolbar2

import app.base.BaseViewModel
import app.startup.element.AddElementModel
import app.startup.element.MemberCategory

/**
 * Subclasses bind an AddElementModel for the given MemberCategory.
 */
abstract class ScreenDataBinder : BaseViewModel() {
    abstract fun bindData(
        data: AddElementModel,
        type: MemberCategory
    )
}

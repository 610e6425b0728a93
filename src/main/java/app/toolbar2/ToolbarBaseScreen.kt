/*
 * Base view model type for toolbar screens that also act as a ContentModel.
 */
package app.toolbar2

import app.content.ContentModel
import com.lornera.wadiz.view.base.BaseRxViewModel

abstract class ToolbarBaseScreen : BaseRxViewModel(), ContentModel

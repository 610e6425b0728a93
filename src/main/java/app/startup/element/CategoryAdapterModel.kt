/*
 * Pairs a category code with a mutable flag marking it selected.
 */
package app.startup.element

import com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel

data class CategoryAdapterModel(var isSelected: Boolean, val category: StartupBaseCommonCodeModel)

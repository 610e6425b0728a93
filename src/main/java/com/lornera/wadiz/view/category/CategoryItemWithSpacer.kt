/*
 * Renders each category row through showCategoryItem and adds a spacer under one row. The spacer
 * goes under the row whose index equals the last index of spacerCategories, a list kept apart from
 * categories. Its height is the value from widthProvider, converted with pxToDpCompose, less the
 * rows the last spacer category takes up.
 */
package com.lornera.wadiz.view.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.model.category.CategoryModel
import androidx.compose.foundation.lazy.LazyItemScope
import app.bridge.BridgeActions
import kotlin.math.roundToInt
import app.ui.ext.pxToDpCompose

internal class CategoryItemWithSpacer(
    private val categories: List<CategoryModel>,
    private val onClick: (BridgeActions, Any?) -> Unit,
    private val spacerCategories: List<CategoryModel>,
    private val widthProvider: () -> Int,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) = renderItem(index)

    @Composable
    fun renderItem(index: Int) {
        // The index must be a valid position in categories, whatever the size of spacerCategories.
        val category = categories[index]
        val modifier = Modifier
        showCategoryItem(
            modifier = modifier,
            category = category,
            onClick = onClick,
        )

        // After the last category, fill the rest of the given height minus the last category's rows.
        if (index == spacerCategories.lastIndex) {
            val itemHeight = 48.dp
            // Half the children, rounded with roundToInt, plus one for the category itself. For 5
            // children, 2.5 rounds up to 3, giving 4. For 4 children the result is 3. With null
            // children it is 1.
            val horizontalCount =
                (spacerCategories.last().getChildren()
                    ?.let { children ->
                        val halfCount = children.size / 2f
                        halfCount.roundToInt()
                    }
                    ?: 0) + 1
            // Each counted row is 48dp, so a count of 4 takes 192dp off the converted value.
            val remainingHeight =
                widthProvider().pxToDpCompose() - (itemHeight * horizontalCount)

            Spacer(
                modifier = Modifier.height(remainingHeight),
            )
        }
    }
}

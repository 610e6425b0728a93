/*
 * Renders one category row of a lazy list and reports taps on it by index. invoke ignores the
 * LazyItemScope and passes the index to renderItem. renderItem looks up the category and checks
 * the index against selectedIndex(). That check sets the background, the type weight and the text
 * colour. The row's click sends the index back through onClick. selectedIndex is called while
 * composing, so each row uses whatever value it returns at that moment.
 */
package com.lornera.wadiz.view.category

import app.ui.theme.regular

import app.ui.theme.bold

import app.ui.theme.appTypography

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.lornera.wadiz.model.category.CategoryModel
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.theme.ColorPalette
import app.ui.ext.toDp

internal class CategoryItemContent(
    private val categories: List<CategoryModel>,
    private val selectedIndex: () -> Int,
    private val onClick: (Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) = renderItem(index)

    @Composable
    fun renderItem(index: Int) {
        // The index must be a valid position in categories.
        val category = categories[index]
        // Only one row counts as selected: if selectedIndex() returns 2, only the third row is
        // highlighted.
        val isSelected = selectedIndex() == index
        val backgroundColor = if (isSelected) ColorPalette.white else ColorPalette.snowGrey
        // Keying remember on onClick and index keeps the same IndexClickAction across
        // recompositions, so clickable gets a new handler only when one of them changes.
        val clickAction = remember(onClick, index) { IndexClickAction(onClick, index) }
        Row(
            modifier =
                Modifier
                    .background(backgroundColor)
                    .height(48.dp)
                    .fillMaxWidth()
                    .clickable(onClick = clickAction)
                    .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // toDp is applied to whichever style is chosen, bold body1 for the selected row or
            // regular body1 for the others.
            val textStyle = if (isSelected) {
                appTypography.body1.bold()
            } else {
                appTypography.body1.regular()
            }.toDp()

            Text(
                text = category.getCategoryName(),
                style = textStyle,
                color = if (isSelected) ColorPalette.darkSlate else ColorPalette.mediumGrey,
            )
        }
    }
}

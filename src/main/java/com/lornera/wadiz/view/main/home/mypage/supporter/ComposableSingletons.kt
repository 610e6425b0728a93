/*
 * Supplies one shared Compose card body: an icon and satisfaction label grouped in an inner Row,
 * followed by HTML text whose TextView is styled by a callback.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R
import app.ui.ext.toDp
import app.ui.theme.appTypography
import app.compose.floating.HtmlText

internal object ComposableSingletons {
    /**
     * The RowScope receiver is what makes Modifier.align usable on the HtmlText below, so callers
     * must invoke it inside a Row.
     */
    val cardContent: (@Composable RowScope.() -> Unit) = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_chat),
                contentDescription = "만족도 쓰기"
            )
            Text(
                text = stringResource(R.string.default_satisfaction),
                modifier = Modifier.padding(start = 8.dp),
                style = appTypography.body1.toDp()
            )
        }
        HtmlText(Modifier.align(Alignment.CenterVertically), stringResource(R.string.write_satisfaction), ::styleTextView)
    }
    private fun styleTextView(it: TextView) {
        // Dip units keep the size fixed regardless of the system font scale.
        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        it.setTextColor(it.context.getColor(R.color.common_darkStone))
    }
}

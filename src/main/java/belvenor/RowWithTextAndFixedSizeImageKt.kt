/*
 * Shows a maker name in one ellipsized line, followed by an image when a URL is given.
 */
package belvenor

import app.ui.theme.appTypography

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.lornera.wadiz.R
import app.ui.theme.ColorPalette
import app.ui.ext.toDp
import coil.compose.AsyncImage

/**
 * The modifier goes only to the image, so callers size the image with it and the row keeps its
 * default layout.
 */
@Composable
fun RowWithTextAndFixedSizeImage(modifier: Modifier = Modifier, makerName: String, imageUrl: String?) {
    // The text is weighted with fill set to false, so a short name takes only its own width and
    // the image follows right after it. A long name shrinks to the space the image leaves and is
    // cut with an ellipsis.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

// 텍스트 (길 경우 자동으로 줄임)
        Text(
            text = makerName,
            color = ColorPalette.mediumGrey,
            style = appTypography.caption1.toDp(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f, fill = false)
        )

// 이미지 URL이 있는 경우에만 이미지 추가 (modifier는 이미지에 적용)
        if (!imageUrl.isNullOrEmpty()) {
            // The badge drawable is drawn while the image loads.
            AsyncImage(model = imageUrl,
                contentDescription = "메이커 클럽 이미지", modifier = modifier,
                placeholder = painterResource(id = R.drawable.ic_badge_ss))
        }
    }
}

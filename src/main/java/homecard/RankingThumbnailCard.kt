/*
 * Draws a project thumbnail with rounded corners and a fixed 84dp height, and can lay a caller
 * slot, an emblem and an ad label over it. The image URL depends on the image's measured pixel
 * size. The size is kept in state and written on each layout pass, and a derived state turns it
 * into a resized URL. The image request reloads when that URL changes.
 */
package homecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import app.ui.ext.calculateImageRatioState
import app.ui.ext2.resizeImageUrl
import app.ui.theme.ColorPalette.snowGrey
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lornera.wadiz.R
import com.lornera.wadiz.model.card.CommonCard

@Composable
fun ThumbnailCard(
    modifier: Modifier = Modifier,
    model: CommonCard,
    content: @Composable (BoxScope.() -> Unit)? = null
) {
    val maxRatio = 1f
    val minRatio = 1.66666666f
    // The image's width-to-height ratio comes from calculateImageRatioState, called with 360 and
    // the two bounds above.
    val ratio = calculateImageRatioState(
        360,
        maxRatio,
        minRatio
    )
    // This holds the last laid-out pixel size of the image, and it is 0 by 0 until the first
    // layout pass.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // The thumbnail url is resized to the measured size of the image
    val thumbnailUrl by remember(model) {
        // derivedStateOf reads size, so each new size from onGloballyPositioned gives a new URL.
        // The remember key of model rebuilds the derivation when a different card is passed.
        derivedStateOf {
            model.thumbnail.resizeImageUrl(
                viewWidth = size.width.toFloat(),
                viewHeight = size.height.toFloat()
            )
        }
    }
    // The clip is on the outer Box, so the 8dp rounded corners also cut the overlays, not just the
    // image.
    Box(modifier = Modifier.clip(RoundedCornerShape(8.dp))) {
        // With the height fixed, aspectRatio sets the width: a ratio of 1 gives 84dp square, and
        // 1.66666666 gives about 140dp.
        AsyncImage(
            modifier = modifier
                .height(84.dp)
                .aspectRatio(ratio)
                .background(snowGrey)
                .onGloballyPositioned { coordinates ->
                    size = coordinates.size
                },
            model = ImageRequest.Builder(LocalContext.current)
                .data(thumbnailUrl)
                .crossfade(300)
                .build(),
            contentDescription = "${model.title} 프로젝트 이미지",
            contentScale = ContentScale.Crop
        )

        // Box draws children in order, so caller content sits above the image but below the emblem
        // and the ad label.
        content?.invoke(this)

        val badgeUrls = model.badgeUrls
        // The emblem is drawn only when the list has at least one URL, and only its first entry is
        // shown, 32dp in the top-start corner.
        if (badgeUrls.isNullOrEmpty().not()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(badgeUrls?.firstOrNull())
                    .crossfade(durationMillis = 300)
                    .build(),
                contentDescription = "${model.title} 엠블럼",
                modifier = Modifier
                    .padding(8.dp)
                    .size(32.dp)
                    .align(Alignment.TopStart)
            )
        }

        // Ad cards get a label in the bottom-end corner, with the text taken from a string
        // resource.
        if (model.isAd) {
            BadgeComponent(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp),
                text = stringResource(id = R.string.text_label_ad),
                badgeStyle = BadgeStyles.ad
            )
        }
    }
}

/*
 * Draws a card thumbnail: a cropped, rounded project image, a badge image at the top start, an AD
 * badge at the bottom end when the model is an ad, an optional mark at the top end, and optional
 * caller content. The image URL depends on the measured view size. That size starts at zero and is
 * set by onGloballyPositioned after the first layout. The derived URL then changes, and the image
 * request is rebuilt with the real pixel size.
 */
package belvenor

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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.theme.ColorPalette
import app.ui.ext2.resizeImageUrl
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import com.lornera.wadiz.R
import com.lornera.wadiz.model.card.CommonCard

/**
 * Height is fixed at 100dp and width follows aspectRatio, so an aspectRatio of 1.5 gives a 150dp
 * by 100dp image; the isAd argument drives both the turquoise tint and the top-end mark.
 */
@Composable
fun CommonCardThumbnail(
    aspectRatio: Float,
    model: CommonCard,
    isAd: Boolean = false,
    showLike: Boolean = false,
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    // Pixel size reported by onGloballyPositioned; it stays 0 by 0 until the image has been laid
    // out.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    // 측정된 이미지 크기에 맞춰 리사이즈된 썸네일 URL
    val thumbnailUrl by derivedStateOf {
        // On the first composition both dimensions are 0f; once the size changes, this value is
        // recomputed.
        model.thumbnail.resizeImageUrl(viewWidth = size.width.toFloat(), viewHeight = size.height.toFloat())
    }


    // Children are stacked in declaration order, so the badge, AD label, mark and caller content
    // draw over the image.
    Box {

        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(thumbnailUrl)
                .crossfade(300)
                .build(),
            contentDescription = model.title + " 프로젝트 이미지",
            contentScale = ContentScale.Crop,
            colorFilter = if (isAd) ColorFilter.tint(ColorPalette.turquoiseTint, blendMode = BlendMode.SrcIn) else null,
            modifier = Modifier
                .height(100.dp)
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(8.dp))
                .background(ColorPalette.snowGrey)
                .onGloballyPositioned { coordinates -> size = coordinates.size }
        )

        // Only the first entry of badgeUrls is shown; a null or empty list passes null as the
        // request data.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(model.badgeUrls?.firstOrNull())
                .crossfade(300)
                .build(),
            contentDescription = model.title,
            modifier = Modifier
                .padding(8.dp)
                .size(32.dp)
                .align(Alignment.TopStart)
        )

        // This reads the model's own isAd flag, which is separate from the isAd parameter used for
        // the tint.
        if (model.isAd) {
            BadgeComponent(
                modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
                text = "AD",
                badgeStyle = BadgeStyles.ad
            )
        }

        // The isAd parameter is passed as the selected flag, so a tinted image shows the check and
        // an untinted one shows the empty heart.
        if (showLike) {
            recentCardSelected(isAd, Modifier.align(Alignment.TopEnd).padding(8.dp))
        }
        // Caller content runs last inside this BoxScope, so it can use align and draws above
        // everything else.
        content?.invoke(this)
    }
}

/**
 * The selection mark of a card in the recent list's edit mode: a check while the card is selected
 * (its image is then tinted), an empty heart outline otherwise.
 */
@Composable
private fun recentCardSelected(selected: Boolean, modifier: Modifier) {
    // The size is appended to the caller's modifier, so alignment and padding from the caller
    // apply first.
    Image(
        painter = painterResource(id = if (selected) R.drawable.icon_check else R.drawable.ic_heart_empty),
        contentDescription = null,
        modifier = modifier.size(24.dp)
    )
}

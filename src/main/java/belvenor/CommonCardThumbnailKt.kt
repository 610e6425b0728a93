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
import app.designsystem.token.DesignTokens
import com.lornera.wadiz.model.card.CommonCard

@Composable
fun CommonCardThumbnail(
    aspectRatio: Float,
    model: CommonCard,
    isAd: Boolean = false,
    showLike: Boolean = false,
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    // Size starts at 0 x 0 before the first layout, so the first URL is built with zero width and
    // height. onGloballyPositioned then stores the measured pixel size, and thumbnailUrl is
    // recomputed.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    // 측정된 이미지 크기에 맞춰 리사이즈된 썸네일 URL
    val thumbnailUrl by derivedStateOf {
        model.thumbnail.resizeImageUrl(width = size.width, height = size.height)
    }


    Box {

        // Height is fixed at 100 dp and width follows aspectRatio, so 1.5 gives 150 dp. When isAd
        // is set, SrcIn paints the image's opaque pixels in the tint color.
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

        // Only the first badge URL is used, and a null or empty list gives null data.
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

        // The badge follows model.isAd(), not the isAd parameter that drives the tint.
        if (model.isAd()) {
            BadgeComponent(
                modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
                text = "AD",
                style = DesignTokens.get().component.badge.fill.style
            )
        }

        if (showLike) {
            recentCardSelected(isAd, Modifier.align(Alignment.TopEnd).padding(8.dp))
        }
        // Drawn last, so caller content sits above the image, the badge and the like button.
        content?.invoke(this)
    }
}

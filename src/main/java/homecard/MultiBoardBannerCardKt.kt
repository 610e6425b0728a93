/*
 * Draws a fixed-height banner card with a cropped image at its right end, a left-to-right shade
 * over the whole card, an optional ad badge and up to two lines of white copy on the left.
 * MultiBoardBannerCard routes a click to the event sink by tracking the link url and then posting
 * the click trace list. The view records an impression trace on the card. BannerImage writes its
 * measured pixel size into state owned by the view, and the image url is derived from that size so
 * each request can be resized to the laid-out image.
 */
package homecard

import app.ui.ext.toDp

import app.ui.theme.appTypography

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.base.UiEvents
import app.events.traceImpression
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.ext2.resizeImageUrl
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import com.lornera.wadiz.model.home.MultiBoardBannerModel

@Composable
fun MultiBoardBannerCard(event: UiEvents, model: MultiBoardBannerModel) {
    MultiBoardBannerCardView(model = model) {
        // The lambda receives the same model that was given to the view.
        it.run {
            event.trackUrl(this.linkUrl)
            event.postTraceList(this.clickTraceModel)
        }
    }
}

@Composable
fun MultiBoardBannerCardView(modifier: Modifier = Modifier, model: MultiBoardBannerModel, onClick: (MultiBoardBannerModel) -> Unit) {
    // Measured size of the banner image, used to request a resized image url
    val size = remember { mutableStateOf(IntSize(0, 0)) }
    // Before the first layout the size is 0 by 0, so the first url is built from zero dimensions.
    // Once onGloballyPositioned writes the real size, this value is recomputed and a new image
    // request follows.
    val url by derivedStateOf { model.imageUrl.resizeImageUrl(viewWidth = size.value.width.toFloat(), viewHeight = size.value.height.toFloat()) }

    Card (
        modifier = modifier
            .height(120.dp)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .traceImpression(model.impressionTraceModel),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        onClick = { onClick(model) }
    ) {
        Box {
            BannerImage(
                Modifier.fillMaxSize(),
                url,
                size,
                brush = Brush.horizontalGradient(listOf(0.32f, 0f).map { ColorPalette.black.copy(alpha = it) }),
                imageWidth = 260,
            )
            // isAd is nullable, and null is treated as not an ad.
            if (model.isAd == true) {
                BadgeComponent(
                    Modifier.align(Alignment.TopEnd).padding(8.dp),
                    stringResource(R.string.ad_label),
                    BadgeStyles.ad,
                )
            }
            // The width of 224 dp is set before the 24 dp padding, so the padding sits inside that
            // width and leaves 176 dp for the text, which is cut with an ellipsis after two lines.
            Text(
                text = model.mainCopy,
                modifier = Modifier.width(224.dp).align(Alignment.CenterStart).padding(24.dp),
                color = ColorPalette.white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTypography.title5.toDp(),
            )
        }
    }
}

/**
 * The banner's image, [imageWidth] dp wide at the end of the card, under [brush] (the shade that
 * keeps the copy readable); it reports its measured size so the url can be resized to it.
 */
@Composable
private fun BoxScope.BannerImage(
    modifier: Modifier,
    url: String?,
    size: MutableState<IntSize>,
    brush: Brush,
    imageWidth: Int,
) {
    // The image keeps the given width, 260 dp here, is pinned to the centre of the end edge and
    // spans the card height. The snow-grey background shows until an image is drawn, and a 300 ms
    // crossfade brings in each new url.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).crossfade(300).build(),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .width(imageWidth.dp)
            .fillMaxHeight()
            .background(ColorPalette.snowGrey)
            .onGloballyPositioned { size.value = it.size },
        contentScale = ContentScale.Crop
    )
    // This shaded box is drawn after the image, so it lies on top of it and fills the card through
    // the caller's fillMaxSize modifier.
    Box(modifier = modifier.background(brush))
}

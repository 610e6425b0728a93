/*
 * Builds a home-screen project card in two parts: a thumbnail box and a text column below it.
 * HomeCardContents passes its text values to HomeCardBody and its labels to HomeCardLabel, then
 * runs the caller's body lambda last, so extra content sits below the labels. HomeCardThumbnail
 * stacks its layers in a Box in the order they are drawn: the cropped image, the optional wish
 * icon, the optional emblem, then the caller's content. HomeCardAdBadge needs a BoxScope, so it is
 * meant for that content slot. The parts share no state, and the wish icon keeps its own animation
 * state.
 */
package homecard

import app.ui.ext.toDp

import app.ui.theme.regular

import app.ui.theme.bold

import app.ui.theme.appTypography

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lornera.wadiz.model.home.ProjectModel
import app.designsystem.button.BadgeComponent
import app.ui.ext2.throttleClick
import app.ui.theme.ColorPalette
import badge.BadgeStyles

/**
 * Each text part is drawn only when its argument is non-null, so a missing value takes no space.
 * The tag/image Row is added even when both values are null, so it still counts as a child of the
 * 4dp-spaced column.
 */
@Composable
private fun HomeCardBody(
    title: String?,
    subtitle: String?,
    tag: String?,
    imageUrl: String?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        title?.also {
            Text(
                text = it,
                color = ColorPalette.turquoise,
                style = appTypography.title5.bold().toDp()
            )
        }
        subtitle?.also {
            // The subtitle is capped at two lines, and longer text ends in an ellipsis.
            Text(
                text = it,
                style = appTypography.body1.regular().toDp(),
                color = ColorPalette.darkSlate,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tag?.also {
                Text(
                    text = it,
                    style = appTypography.body2.regular().toDp(),
                    color = ColorPalette.snowGrey,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            imageUrl?.also {
                // The image height is fixed at 18dp. The width is left to the loaded image instead
                // of filling the row.
                AsyncImage(
                    model = it,
                    contentDescription = "슈퍼메이커",
                    modifier = Modifier
                        .height(18.dp)
                        .wrapContentSize()
                )
            }
        }
    }
}

@Composable
fun HomeCardContents(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    tag: String?,
    labels: List<ProjectModel.HomeCardLabel>,
    imageUrl: String?,
    body: (@Composable ColumnScope.() -> Unit)? = null
) {
    // The caller's modifier comes first in the chain, so its own size or padding applies outside
    // this padding: 16dp at the sides and bottom, 8dp at the top.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp,),
        horizontalAlignment = Alignment.Start
    ) {
        HomeCardBody(
            title = title,
            subtitle = subtitle,
            tag = tag,
            imageUrl = imageUrl
        )
        // Skipping the FlowRow for an empty list means no extra 8dp gap is added.
        if (labels.isNotEmpty()) {
            HomeCardLabel(labels = labels)
        }
        // The body lambda receives this ColumnScope, so caller content can use column modifiers.
        // It always lands after the labels.
        body?.invoke(this)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HomeCardLabel(labels: List<ProjectModel.HomeCardLabel>) {
    // FlowRow moves badges to a new line when they no longer fit the width. It is experimental
    // API, so the function needs the opt-in.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        labels.forEach {
            BadgeComponent(
                text = it.title,
                badgeStyle = when (it.labelType) {
                    ProjectModel.HomeLabelType.NORMAL -> {
                        BadgeStyles.labelNormal
                    }

                    ProjectModel.HomeLabelType.RED -> {
                        BadgeStyles.labelRed
                    }
                }
            )
        }
    }
}

@Composable
fun HomeCardThumbnail(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    resId: Int = 0,
    enabled: Boolean,
    wishSelected: Boolean? = null,
    initialWished: Boolean = false,
    badgeUrl: String? = null,
    onWishClick: (() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The image is cropped to a 328:183 box, so a 328dp-wide card gets a 183dp-tall image. The
        // grey background shows until the 300ms crossfade finishes.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(300).build(),
            contentDescription = "프로젝트 이미지",
            modifier = Modifier
                .background(ColorPalette.snowGrey)
                .fillMaxWidth()
                .aspectRatio(328 / 183f)
                .background(ColorPalette.snowGrey),
            contentScale = ContentScale.Crop
        )

        // 찜하기 버튼
        wishSelected?.also { selected ->

            val modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .composed {
                    // Both values are remembered inside composed, so each use of this modifier
                    // keeps its own click flag and scale.
                    var isClicked by remember { mutableStateOf(false) }
                    val scale = remember { Animatable(1f) }
                    // 클릭 시 찜하기 아이콘 크기 애니메이션
                    LaunchedEffect(isClicked) {
                        // The effect restarts whenever isClicked changes. On a click it grows the
                        // icon to 1.2 only if initialWished is false, then returns it to 1. If
                        // initialWished is true, the scale is already 1, so nothing visible
                        // happens. Resetting the flag at the end lets the next click restart the
                        // effect.
                        if (isClicked) {
                            if (!initialWished) {
                                scale.animateTo(1.2f)
                            }
                            scale.animateTo(1f)
                            isClicked = false
                        }
                    }

                    // graphicsLayer comes before the click handler, so the scale applies to the
                    // drawn icon. Clicks go through throttleClick with 500L, a remembered
                    // interaction source and null.
                    graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value
                    ).throttleClick(500L, remember { MutableInteractionSource() }, null) {
                        // The flag is set before the callback runs. The animation starts whatever
                        // the callback does.
                        isClicked = true
                        onWishClick?.invoke()
                    }
                }
                .size(24.dp)

            // The icon follows only the wishSelected value passed in, so it switches only when the
            // caller recomposes with a new value.
            Image(
                imageVector = ImageVector.vectorResource(if (selected) com.lornera.wadiz.R.drawable.ic_like_active else com.lornera.wadiz.R.drawable.ic_like_inactive),
                contentDescription = "찜하기",
                modifier = modifier,
                contentScale = ContentScale.Fit
            )
        }

        if (badgeUrl != null) {
            // The emblem is drawn at a fixed 40dp size, inset 10dp from the top-start corner,
            // above the image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(badgeUrl).crossfade(300).build(),
                contentDescription = "엠블럼",
                modifier = Modifier
                    .padding(10.dp)
                    .size(40.dp)
                    .align(Alignment.TopStart),
            )
        }

        // Caller content is invoked last with this BoxScope, so it draws above the image, wish
        // icon and emblem, and it can use align.
        content?.invoke(this)
    }
}

/** The "AD" label at the bottom end of an advertised card's image. */
@Composable
fun BoxScope.HomeCardAdBadge() {
    // align is available only because this is a BoxScope extension, so the badge must be placed
    // inside a Box such as the thumbnail's content slot.
    BadgeComponent(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(8.dp),
        text = stringResource(id = com.lornera.wadiz.R.string.text_label_ad),
        badgeStyle = BadgeStyles.ad
    )
}

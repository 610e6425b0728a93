/*
 * Renders project cards for a shorts item: one padded card when there is a single project,
 * otherwise a horizontally scrolling row of fixed-width cards. Each card shows a thumbnail with an
 * optional badge over it, a two-line title and a one-line key title. Tapping a card passes the
 * open-landing action and the project's landing URL to the caller's action callback. The thumbnail
 * URL is derived from a size state that is shared with the placeholder image composable.
 */
package app.shorts.compose

import app.ui.theme.regular
import app.ui.theme.bold
import app.ui.ext.toDp
import app.ui.theme.appTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.bridge.BridgeActions
import app.ui.ext2.resizeImageUrl
import app.ui.theme.ColorPalette
import coil.compose.AsyncImage
import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.model.video.ShortsProjectCardModel
import homecard.AsyncImageWithPlaceholder as asyncImageWithPlaceholder

@Composable
fun ShortsProjectCard(modifier: Modifier, model: ShortsProjectCardModel, action: (BridgeActions, Any) -> Unit) {
    // Starts at 0 by 0 and is handed to asyncImageWithPlaceholder below. thumbnailUrl reads it, so
    // any change to it produces a new URL.
    val imageSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Keyed on model, so a new model rebuilds the derived state. Because derivedStateOf reads
    // imageSize.value, the resized URL is recomputed whenever that state changes, using 0 by 0
    // until a size is set.
    val thumbnailUrl by remember(model) {
        derivedStateOf {
            model.thumbnailUrl.resizeImageUrl(
                viewWidth = imageSize.value.width.toFloat(),
                viewHeight = imageSize.value.height.toFloat()
            )
        }
    }
    // The whole card is the click target. The callback receives the open-landing action paired
    // with model.landingUrl.
    Card(
        onClick = {
        action.invoke(BridgeActions.actions.openLanding(), model.landingUrl)
    },
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = ColorPalette.pureWhite)
    ) {
        // The fixed 83dp height minus 8dp padding top and bottom leaves 67dp of content height,
        // just enough for the 66dp thumbnail.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(83.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The box is centred vertically within the top-aligned row, while its children stack
            // from the top-start corner, so the badge overlays the thumbnail.
            Box(
                Modifier.align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart,
            ) {
                // The gradient runs from fully transparent darkSlate at the top to 40% alpha at
                // the bottom.
                asyncImageWithPlaceholder(
                    modifier = Modifier
                        .size(110.dp, 66.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    url = thumbnailUrl,
                    imageSize = imageSize,
                    brush = Brush.verticalGradient(
                        listOf(0.0f, 0.4f).map { ColorPalette.darkSlate.copy(alpha = it) }
                    ),
                )
                // The badge is drawn only when a badge URL exists. It comes after the thumbnail,
                // so it paints on top. Because padding is applied after size, the 32dp box holds a
                // 24dp image inset 8dp from the corner.
                if (model.badgeUrl != null) {
                    AsyncImage(
                        model = model.badgeUrl,
                        contentDescription = "기획전 아이콘",
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.TopStart)
                            .padding(start = 8.dp, top = 8.dp),
                        placeholder = ColorPainter(ColorPalette.snowGrey),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Setting both minLines and maxLines to 2 reserves two lines even for short
                // titles, so cards keep the same layout.
                Text(
                    text = model.title,
                    style = appTypography.body1.bold().toDp(),
                    maxLines = 2,
                    minLines = 2,
                    color = ColorPalette.darkSlate,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = model.keyTitle,
                    style = appTypography.caption1.regular().toDp(),
                    color = ColorPalette.turquoise,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun ShortsProjectCardLazyRow(
    models: List<ShortsProjectCardModel>,
    action: (BridgeActions, Any) -> Unit
) {
    val listState = rememberLazyListState()
    val boxWidth = LocalConfiguration.current.screenWidthDp.dp
    // Cards are 294dp wide but scale with narrower screens. For example, a 320dp-wide screen gives
    // 320 × 294 / 360 ≈ 261.3dp.
    val cardWidth = if (boxWidth < 360.dp) boxWidth * 294f / 360 else 294.dp
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Adds one lazy item per model, in list order, each using the shared card width.
        models.forEach {
            item {
                ShortsProjectCard(Modifier.width(cardWidth), it, action)
            }
        }
    }
}

@Composable
fun ShortsProjectCardListCompose(model: ShortsModel, action: (BridgeActions, Any) -> Unit) {
    // A null or empty project list renders nothing. Exactly one project gets a single card with
    // 16dp side padding, and two or more use the scrolling row.
    if (!model.projects.isNullOrEmpty()) {
        if (model.projects.size == 1) {
            ShortsProjectCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                model = model.projects[0],
                action = action
            )
        } else {
            ShortsProjectCardLazyRow(models = model.projects, action = action)
        }
    }
}

/*
 * Builds loading placeholders for a store home screen out of fixed-size grey or shimmer boxes,
 * with no data involved. StoreHomeSkeleton stacks these from top to bottom: a large card
 * placeholder, the SkeletonCategory placeholder, a two-chip header and a list of ten project rows.
 * They sit inside a column the user cannot scroll. The card placeholder chooses between a single
 * padded card and a three-card carousel look from isCompact(). The project rows choose their
 * thumbnail width from the screen width in dp. Nothing here holds state, so recomposition just
 * redraws the same shapes.
 */
package app.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import rewards.header.SkeletonCategory
import app.ui.ext2.isCompact
import app.ui.ext2.shimmerBackground
import app.ui.theme.ColorPalette

/**
 * Two equal 40x18 dp shimmer chips side by side, 8 dp apart, standing in for a section header.
 */
@Composable
fun ServiceHomeHeaderSkeleton() {

  Row(
    modifier = Modifier.padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {

    Box(
      modifier = Modifier
        .shimmerBackground(RoundedCornerShape(4.dp))
        .size(40.dp, 18.dp)
    )

    Box(
      modifier = Modifier
        .shimmerBackground(RoundedCornerShape(4.dp))
        .size(40.dp, 18.dp)
    )
  }
}

@Composable
fun ServiceHomeSydaTraSkeleton() {

  // Compact layouts get one padded card; otherwise three 288x360 dp cards are laid out to suggest
  // a carousel.
  if (isCompact()) {

    Box(
      modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()
        .height(360.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(ColorPalette.snowGrey)
        .aspectRatio(0.9111111f)
    )

  } else {

    // clipToBounds comes before padding, so the side cards offset by 120 dp are cut at the outer
    // edges of this full-width box instead of drawing past it.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .clipToBounds()
        .padding(vertical = 16.dp),
      contentAlignment = Alignment.TopStart
    ) {

      // The left card is pushed 120 dp further left of the start edge and drawn at 80% alpha, so
      // it reads as secondary to the centre card.
      Box(
        modifier = Modifier
          .offset(x = (-120).dp)
          .alpha(0.8f)
          .size(288.dp, 360.dp)
          .clip(RoundedCornerShape(8.dp))
          .background(ColorPalette.snowGrey)
          .align(Alignment.CenterStart)
      )

      // The centre card is the only one at full alpha and with no offset.
      Box(
        modifier = Modifier
          .size(288.dp, 360.dp)
          .clip(RoundedCornerShape(8.dp))
          .background(ColorPalette.snowGrey)
          .height(360.dp)
          .align(Alignment.Center)
      )

      Box(
        modifier = Modifier
          .offset(x = 120.dp)
          .alpha(0.8f)
          .size(288.dp, 360.dp)
          .clip(RoundedCornerShape(8.dp))
          .background(ColorPalette.snowGrey)
          .align(Alignment.CenterEnd)
      )
    }
  }
}

@Composable
fun StoreHomeSkeleton() {

  Column(
    modifier = Modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState(), enabled = false),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    ServiceHomeSydaTraSkeleton()

    SkeletonCategory()

    ServiceHomeHeaderSkeleton()

    StoreProjectSkeleton()
  }
}

@Composable
fun StoreProjectSkeleton() {

  val configuration = LocalConfiguration.current

  val screenWidth = configuration.screenWidthDp.dp

  // Thumbnail width follows from the fixed 104 dp height. At a 411 dp screen width the ratio is
  // 1.68, giving a box about 175 dp wide. Below 360 dp the ratio is 1, giving a 104 dp square.
  val ratio = when {
    screenWidth >= 360.dp -> 1.68f

    else -> 1f
  }

  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // There are always ten rows, whatever content later loads.
    repeat(10) {

      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {

        Box(
          modifier = Modifier
            .height(104.dp)
            .aspectRatio(ratio)
            .shimmerBackground(RoundedCornerShape(8.dp))
        )

        // The text column takes the width left after the thumbnail and the 12 dp gap; its bars
        // narrow from 120 dp to 80, 80 and 40 dp.
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {

          Box(
            modifier = Modifier
              .width(120.dp)
              .height(22.dp)
              .shimmerBackground(RoundedCornerShape(4.dp))
          )

          Spacer(
            modifier = Modifier.size(2.dp)
          )

          Box(
            modifier = Modifier
              .width(80.dp)
              .height(18.dp)
              .shimmerBackground(RoundedCornerShape(4.dp))
          )

          Spacer(
            modifier = Modifier.size(4.dp)
          )

          Box(
            modifier = Modifier
              .width(80.dp)
              .height(18.dp)
              .shimmerBackground(RoundedCornerShape(4.dp))
          )

          Spacer(
            modifier = Modifier.size(4.dp)
          )

          Box(
            modifier = Modifier
              .width(40.dp)
              .height(18.dp)
              .shimmerBackground(RoundedCornerShape(4.dp))
          )
        }
      }
    }
  }
}

/*
 * Builds the header of a service home screen in Jetpack Compose: a row of dropdown-style option
 * labels and, below it, an empty-state message, shimmer skeleton placeholders or nothing.
 * ServiceHomeHeader stacks HeaderOption above ProjectHeaderState, and both take their data from
 * the ServiceHomeView they are given. HeaderOption shows the order and end-option labels as texts,
 * and its clicks go back to the view through onEvent with a null payload. ProjectHeaderState picks
 * its branch from the filter-open flag, the delivery-checked LiveData and the UI-state flow, and
 * the ServiceType picks which skeleton layout is drawn.
 */
package rewards.header

import app.ui.theme.appTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.ext.toDp
import app.ui.ext2.shimmerBackground
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import com.lornera.wadiz.model.rewards.ServiceType
import com.lornera.wadiz.view.main.rewards.ServiceHomeUIState

/**
 * Draws a static placeholder strip of 15 category chips, each a 64x36dp block over a 40x18dp label
 * block.
 */
@Composable
internal fun SkeletonCategory() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState(), enabled = false)
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(15) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(width = 64.dp, height = 36.dp)
                        .shimmerBackground(RoundedCornerShape(8.dp))
                )
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .size(width = 40.dp, height = 18.dp)
                        .shimmerBackground(RoundedCornerShape(8.dp))
                )
            }
        }
    }
}

@Composable
private fun SkeletonProject(type: ServiceType, aspectRatio: Float) {
    // FUNDING and PREORDER share the funding skeleton and COMING_SOON has its own. Any other type,
    // STORE for example, draws nothing here.
    when (type) {
        ServiceType.FUNDING, ServiceType.PREORDER -> {
            SkeletonProjectFunding(aspectRatio)
        }

        ServiceType.COMING_SOON -> {
            SkeletonProjectComingSoon(aspectRatio)
        }

        else -> Unit
    }
}

@Composable
private fun ProjectHeaderState(viewModel: ServiceHomeView<*>, type: ServiceType) {
    // Holds null until the LiveData first emits, and null matches neither the == false test nor
    // the == true test below.
    val isDeliveryChecked by viewModel.isDeliveryChecked().observeAsState()
    val uiState by viewModel.getUiState().collectAsState()

    // && binds tighter than ||, so the first branch reads (filter open and delivery unchecked) or
    // EMPTY_DATA. It is tested first, so an empty state wins over a skeleton state.
    when {
        viewModel.isFilterOpen().value == true && isDeliveryChecked == false
                || viewModel.getUiState().value == ServiceHomeUIState.EMPTY_DATA -> {
            EmptyProjectInfo(type, null)
        }

        // Any state that matches neither branch leaves this slot empty.
        isDeliveryChecked == true || uiState == ServiceHomeUIState.PROJECT_SKELETON -> {
            // The view's aspect ratio is turned into a Float for the thumbnail placeholders.
            // Compose's aspectRatio needs a positive value.
            SkeletonProject(type, viewModel.aspectRatio.value.toFloat())
        }

        else -> {
        }
    }
}

/**
 * Draws 8 placeholder rows. Each thumbnail is 104dp high, and its width comes from the ratio: 1.5
 * gives 156dp. Three bars follow (120x22, 80x18 and a full-width 28dp bar).
 */
@Composable
private fun SkeletonProjectComingSoon(aspectRatio: Float) {
    repeat(8) {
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
                    .aspectRatio(aspectRatio)
                    .shimmerBackground(RoundedCornerShape(8.dp))
            )
            // fillMaxWidth here takes only the width left after the thumbnail and the 12dp gap.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(22.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.size(2.dp))
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(18.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.size(4.dp))
                // This full-width bar is the only layout difference from the funding skeleton's
                // last two bars.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(28.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
            }
        }
    }
}

/**
 * Draws the same 8-row layout as the coming-soon skeleton, but the text column has four bars:
 * 120x22, 80x18, 80x18 and 40x18, with 2, 4 and 6dp gaps between them.
 */
@Composable
private fun SkeletonProjectFunding(aspectRatio: Float) {
    repeat(8) {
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
                    .aspectRatio(aspectRatio)
                    .shimmerBackground(RoundedCornerShape(8.dp))
            )
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(22.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.size(2.dp))
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(18.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.size(4.dp))
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(18.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.size(6.dp))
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

/**
 * For STORE it shows an icon and two lines of text, and texts can replace each line on its own.
 * Every other type shows one fixed description. ProjectHeaderState passes null, so it always gets
 * the default strings.
 */
@Composable
internal fun EmptyProjectInfo(
    serviceType: ServiceType,
    texts: Pair<String, String>? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 52dp top gap and the 94dp bottom padding on the last text set the vertical size of
        // the empty area.
        Spacer(modifier = Modifier.height(52.dp))
        if (serviceType == ServiceType.STORE) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_new_64),
                contentDescription = "빈 프로젝트",
                modifier = Modifier.size(64.dp),
                colorFilter = ColorFilter.tint(ColorPalette.silverGrey)
            )
            Text(
                text = if (texts != null && !texts.first.isNullOrEmpty()) {
                    texts.first
                } else stringResource(R.string.save_the_first_item),
                modifier = Modifier.padding(top = 24.dp),
                color = ColorPalette.darkSlate,
                style = appTypography.headline2.toDp()
            )
            Text(
                text = if (texts != null && !texts.second.isNullOrEmpty())
                    texts.second
                else stringResource(R.string.cheer_up_someone_near),
                modifier = Modifier.padding(top = 8.dp, bottom = 94.dp),
                color = ColorPalette.slateGrey,
                style = appTypography.caption1.toDp()
            )
        } else {
            // This branch ignores texts, even when a pair is passed.
            Text(
                text = stringResource(R.string.service_home_empty_project_description),
                modifier = Modifier.padding(top = 32.dp, bottom = 94.dp),
                color = ColorPalette.slateGrey,
                style = appTypography.caption1.toDp()
            )
        }
    }
}

@Composable
private fun HeaderOption(
    viewModel: ServiceHomeView<*>,
    type: ServiceType
) {
    // Only funding and preorder screens get the end-option label before the sort label.
    val isFundingOrPreOrder = type == ServiceType.FUNDING || type == ServiceType.PREORDER
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(CenterEnd) inside the TopStart box pushes the label row to the end side.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 16.dp)
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            if (isFundingOrPreOrder) {
                // getEndYn() may return null. endYnState is then null and the label still shows,
                // with an empty title and the caret.
                val endYnState = viewModel.getEndYn()?.observeAsState()
                val endYn by remember {
                    // derivedStateOf reads the observed State inside its lambda, so the title
                    // follows each emission. It stays "" until the first value arrives or while
                    // the value is null.
                    derivedStateOf { endYnState?.value?.string ?: "" }
                }
                HeaderText(
                    title = endYn,
                    onClick = { viewModel.onEvent(ServiceHomeUiEvent.END_YN_OPTION_CLICK, null) }
                )
            }
            val orderState = viewModel.getOrder().observeAsState()
            // It follows the same pattern as the end option, but getOrder() is used without a null
            // check.
            val order by remember { derivedStateOf { orderState.value?.string ?: "" } }
            HeaderText(
                title = order,
                onClick = { viewModel.onEvent(ServiceHomeUiEvent.SORT_OPTION_CLICK, null) }
            )
        }
    }
}

@Composable
internal fun HeaderText(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    // The ripple is tinted darkSlate, while the label text below is drawn slateGrey.
    val textColorKey = ColorPalette.darkSlate
    Row(
        modifier = Modifier
            .then(
                modifier.composed {
                    val indication = ripple(color = textColorKey)
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        enabled = true,
                        onClick = onClick
                    )
                }
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = ColorPalette.slateGrey,
            style = appTypography.caption1.toDp()
        )
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_caret_down),
            contentDescription = "$title 선택 화살표",
            modifier = Modifier
                .padding(start = 4.dp)
                .size(16.dp)
        )
    }
}

/**
 * Entry point. It puts the option row first and the empty or skeleton area under it, and both read
 * the same view.
 */
@Composable
fun ServiceHomeHeader(viewModel: ServiceHomeView<*>, serviceType: ServiceType) {
    Column {
        HeaderOption(viewModel, serviceType)
        ProjectHeaderState(viewModel, serviceType)
    }
}

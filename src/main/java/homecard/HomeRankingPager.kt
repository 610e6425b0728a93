package homecard

import app.ui.ext.toDp

import app.ui.theme.appTypography

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.base.ScreenStateHolder
import app.ui.ext2.getWindowWidthSizeDp
import com.lornera.wadiz.model.home.HomeRankingModel
import com.lornera.wadiz.model.home.RankinComingSoonModel
import com.lornera.wadiz.model.home.RankingFundingModel
import com.lornera.wadiz.model.home.RankingModel
import com.lornera.wadiz.model.home.RankingPage
import com.lornera.wadiz.model.home.RankingStoreModel
import com.lornera.wadiz.view.main.home.HomeViewModel

/**
 * 홈 화면에서 랭킹 카드를 표시하는 엔트리 Composable입니다.
 *
 * viewModel.savedStateHandle에 저장된 페이지 인덱스를 읽어 초기 스크롤 위치를 복원하며,
 * 페이지가 변경될 때마다 savedStateHandle에 다시 저장합니다.
 */
@Composable
fun HomeRanking(viewModel: HomeViewModel, item: HomeRankingModel, index: Int) {
    // The key carries the card index so each ranking card on the home screen restores its own
    // page. With nothing saved, it starts at page 0.
    val savedIndex = viewModel.savedStateHandle.get<Int>("savedHomeRankingIndex_$index") ?: 0
    HomeRankingPagerView(
        item = item,
        initialPageIndex = savedIndex,
        onPageChanged = { viewModel.savedStateHandle["savedHomeRankingIndex_$index"] = it },
        onItemClick = viewModel::clickRankingModel
    )
}

/**
 * 하나의 랭킹 페이지(상점 목록 또는 펀딩 목록)를 세로로 쌓아 렌더링합니다.
 * RankingModel 서브타입에 따라 적절한 아이템 카드 Composable을 선택합니다.
 */
@Composable
private fun HomeRankingPager(
    page: RankingPage,
    onItemClick: (RankingModel) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        page.ranking.forEach {
            when (it) {
                is RankingStoreModel -> {
                    HomeRankingStoreItemCard(
                        item = it,
                        onClick = onItemClick,
                    )
                }

                is RankingFundingModel -> {
                    FundingItemCard(
                        item = it,
                        onClick = onItemClick,
                    )
                }

                is RankinComingSoonModel -> {
                    FundingItemCard(
                        item = it,
                        onClick = onItemClick,
                    )
                }
            }
        }
    }
}

/**
 * HorizontalPager를 사용해 랭킹 페이지 목록을 가로 스와이프 가능한 UI로 표시합니다.
 *
 * - 제목 텍스트: 랭킹 페이지가 하나 이상 있을 때 카드 제목을 표시
 * - initialPageIndex가 바뀔 때 애니메이션으로 해당 페이지로 이동
 * - 현재 페이지가 변경될 때마다 onPageChanged 콜백으로 보고하여 ViewModel에 저장
 * - 넓은 화면(width >= 600)에서는 페이지 너비를 화면 절반 기준으로 고정해 다음 페이지가 보이도록 함
 */
@Composable
private fun HomeRankingPagerView(
    item: HomeRankingModel,
    initialPageIndex: Int,
    onPageChanged: (Int) -> Unit,
    onItemClick: (RankingModel) -> Unit,
) {
    // The page count is read through a lambda, so the pager follows the size of item.ranking when
    // it changes.
    val pagerState = rememberPagerState(
        initialPage = initialPageIndex,
        pageCount = { item.ranking.size },
    )
    // This is keyed on the index alone. On first composition the pager already sits on that page,
    // so the animation only moves it when a new index arrives.
    LaunchedEffect(initialPageIndex) {
        pagerState.animateScrollToPage(initialPageIndex)
    }
    // This also runs on first composition, so the starting page is written back to the saved state
    // before any swipe.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is skipped when there are no pages. A null title shows as empty text.
        if (item.ranking.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = item.card.title ?: "",
                style = appTypography.title5.toDp(),
            )
        }

        // 좁은 화면에서는 한 페이지를 꽉 채우고, 넓은 화면에서는 고정 너비 페이지로 다음 페이지가 일부 보이도록 함
        val isSingleView = (ScreenStateHolder.screenSizeState.current?.width ?: 0f) < 600f
        val screenWidth = getWindowWidthSizeDp()
        val isMultiView by remember(isSingleView) {
            derivedStateOf { !isSingleView }
        }
        HorizontalPager(
            modifier = Modifier.animateContentSize(),
            state = pagerState,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 28.dp,
                bottom = 16.dp,
            ),
            pageSpacing = 12.dp,
            verticalAlignment = Alignment.Top,
            pageSize = if (isMultiView) PageSize.Fixed((screenWidth / 2).dp - 32.dp) else PageSize.Fill,
        ) { pageIndex ->
            HomeRankingPager(
                page = item.ranking[pageIndex],
                onItemClick = onItemClick,
            )
        }
    }
}

package com.lornera.wadiz.view.recent

import com.lornera.wadiz.model.recent.RecentFundingModel
import com.lornera.wadiz.model.recent.RecentFundingSoonModel
import com.lornera.wadiz.model.recent.RecentProjectModel
import com.lornera.wadiz.model.recent.RecentStoreModel
import com.lornera.wadiz.model.recent.RecentVideoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RecentProjectDialogViewModel {

    class InitialLoad(private val viewModel: RecentProjectDialogViewModel) {

        fun run(scope: CoroutineScope) {
            // 1) 최근 본 프로젝트 관찰 – 변경 시 최신 50개 재로딩
            scope.launch {
                viewModel.recentUseCase.recentlyViewedManager
                    .getLimitRecentlyViewsFlow(50)
                    .collectLatest {
                        viewModel.recentUseCase.getRecent(50)
                        viewModel.reloadFlag.value = true
                    }
            }

            // 2) shortForms & recentList 결합해 필터 생성
            scope.launch {
                val shortFormsFlow = viewModel.videoYoutubeRepository.entityList
                    .onEach { forms ->
                        viewModel.shortForms.value = viewModel.getVideoRecentUseCase.loadRecentVideos(forms)
                        viewModel.reloadFlag.value = true
                    }

                viewModel.recentUseCase.recentList
                    .combine(shortFormsFlow) { recentList, forms ->
                        val recentVideos = viewModel.getVideoRecentUseCase.loadRecentVideos(forms)
                        recentList to recentVideos
                    }
                    .collectLatest { (list, videos) ->
                        if (viewModel.selectedFilter.value.isBlank()) {
                            viewModel.selectedFilter.value = "전체"
                        }
                        viewModel.filters.value = viewModel.buildFilters(list, videos)
                    }
            }
        }
    }

    class SearchQueryCollector(private val viewModel: RecentProjectDialogViewModel) {

        suspend operator fun invoke(query: String) {
            // 1) 필터 처리
            val filteredProjects = viewModel.recentUseCase.recentList.value.filter { project ->
                val matches = project.campaign.mainCategoryName?.contains(query) == true
                // "전체" keeps every item. Any other query is a substring match, so an item whose
                // category is null is kept only under "전체".
                query == "전체" || matches
            }
            val filteredVideos = viewModel.shortForms.value.filter { form ->
                val matches = form.firstProject?.categoryName?.contains(query) == true
                query == "전체" || matches
            }

            // 2) 모델 생성
            val baseModels: List<RecentProjectModel> = filteredProjects
                .mapNotNull { project ->
                    when {
                        // The order matters: a project that is both coming-soon and a store gets
                        // the coming-soon model, because that branch is checked before the store
                        // one.
                        !project.isComingSoon && !project.isStore ->
                            RecentFundingModel(project)
                        project.isComingSoon ->
                            RecentFundingSoonModel(project)
                        project.isStore ->
                            RecentStoreModel(project)
                        else -> null
                    }
                }

            // 3) 개인화 정보 요청
            val body = viewModel.requestPersonalDataListUseCase.buildBody(baseModels)
            viewModel.requestPersonalDataListUseCase.execute(body)

            // 4) 결과 조합
            val result = baseModels.toMutableList()
            if (filteredVideos.isNotEmpty()) {
                val videoModel = RecentVideoModel(filteredVideos)
                // The video block goes third when there are more than two project models and last
                // otherwise. With five projects it lands at index 2; with two it is appended,
                // which is also index 2.
                if (result.size > 2) result.add(2, videoModel) else result.add(videoModel)
            }

            // This counts filtered projects and videos one by one, not the entries in result,
            // where all videos share one model. Zero of both sets emptyFlag.
            viewModel.filterIndex.value = filteredProjects.size + filteredVideos.size
            viewModel.emptyFlag.value = viewModel.filterIndex.value <= 0
            viewModel.loadingFlag.value = true
            viewModel.recentProjects.value = result
        }
    }

    class TypedQueryFilter(private val viewModel: RecentProjectDialogViewModel) {

        suspend operator fun invoke(
            value: String,
            isPerson: Boolean
        ): String {
            // The value is returned unchanged; this only clears reloadFlag.
            viewModel.reloadFlag.value = false
            return value
        }
    }
}

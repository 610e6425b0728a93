/*
 * Deletes the chosen recent projects, then the recent videos; the video delete starts only after
 * the project delete returns.
 */
package com.lornera.wadiz.view.recent

import app.home.banner.RecentlyViewedModel

internal class DeleteSelectedCoroutine(
    private val model: RecentProjectDialogViewModel,
    private val models: List<RecentlyViewedModel>,
    private val videoIds: List<String>,
) {
    suspend operator fun invoke() {
        model.deleteRecentProjectUseCase.deleteRecentByPairs(models)
        model.deleteVideoRecentUseCase.deleteRecent(videoIds)
    }
}

/*
 * Adapts the view model's userRefreshEntry call to a suspend function taking a coroutine scope,
 * ignoring the scope.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import kotlinx.coroutines.CoroutineScope

internal class SectionYLoader(
    private val model: MyWadizSupporterViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.userRefreshEntry()
    }
}

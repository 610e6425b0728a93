/*
 * Adapts the view model's fetchRelatedStoreEntry call to a suspend function of a coroutine scope,
 * which it does not use.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import kotlinx.coroutines.CoroutineScope

internal class SectionPLoader(
    private val model: MyWadizSupporterViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.fetchRelatedStoreEntry()
    }
}

/*
 * When run in a coroutine, this posts the fixed EVENT_PERIOD_CONTACT_SYNC event through the view
 * model's postEmptyStringEvent.
 */
package com.lornera.wadiz.view.main

import kotlinx.coroutines.CoroutineScope

private class MainViewModelContactSyncPeriodHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(it: CoroutineScope) {
        viewModel.postEmptyStringEvent("EVENT_PERIOD_CONTACT_SYNC")
    }
}

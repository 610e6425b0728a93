package com.lornera.wadiz.view.main

import he.K_2

private class MainViewModelContactSyncPeriodHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(it: K_2) {
        // Each run posts the EVENT_PERIOD_CONTACT_SYNC event through the view model.
        viewModel.postEmptyStringEvent("EVENT_PERIOD_CONTACT_SYNC")
    }
}

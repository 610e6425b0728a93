package com.lornera.wadiz.view.contacts.loading

import androidx.lifecycle.ViewModel
import app.ui.base.UiEvents as LiveEventProducer

/**
 * Provides only event infrastructure (delegated to [liveEventInterface]).
 */
class ContactSyncLoadingContainerViewModel(
    private val liveEventInterface: LiveEventProducer
) : ViewModel(), LiveEventProducer by liveEventInterface

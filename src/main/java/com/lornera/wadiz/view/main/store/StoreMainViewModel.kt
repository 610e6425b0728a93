package com.lornera.wadiz.view.main.store

import base.BaseViewModel

import event.ViewEvents

/**
 * All ViewEvents calls go to the injected liveEvent.
 */
class StoreMainViewModel(
    private val string: StringProvider, private val liveEvent: ViewEvents
) : BaseViewModel(), ViewEvents by liveEvent

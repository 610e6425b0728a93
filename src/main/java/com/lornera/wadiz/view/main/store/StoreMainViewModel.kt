/*
 * Declares no members of its own; every ViewEvents call is forwarded to the injected liveEvent
 * instance.
 */
package com.lornera.wadiz.view.main.store

import com.lornera.wadiz.view.base.BaseRxViewModel

import app.kakao.StringProvider
import app.ui.base.UiEvents as ViewEvents

class StoreMainViewModel(
    private val string: StringProvider, private val liveEvent: ViewEvents
) : BaseRxViewModel(), ViewEvents by liveEvent

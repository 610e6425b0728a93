/*
 * View model that exposes a PlayStoreLauncher and delegates every UiEvents member to
 * liveEventInterface.
 */
package com.lornera.wadiz.view.update

import androidx.lifecycle.ViewModel
import app.ui.base.UiEvents
import app.platform.PlayStoreLauncher

class UpdateInduceViewModel(liveEventInterface: UiEvents, val playStore: PlayStoreLauncher) : UiEvents by liveEventInterface, ViewModel()

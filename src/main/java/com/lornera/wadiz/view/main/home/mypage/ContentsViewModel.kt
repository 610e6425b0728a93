package com.lornera.wadiz.view.main.home.mypage

import androidx.lifecycle.ViewModel
import app.browser.LinkContract
import app.platform.ResourceProvider
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.AnalyticsContentsInterface

/**
 * The my page screen's view model (MyWadizActivity): it is the screen's presenter (delegated to
 * the MyWadizPresenter it is given), its contents host, and its live events (delegated); it holds
 * the screen's link router and analytics contents opener.
 */
class ContentsViewModel(
    presenter: MyWadizViewModel,
    private val tracker: LinkContract,
    private val mypageAnalytics: AnalyticsContentsInterface,
    private val resource: ResourceProvider,
    liveEvent: UiEvents,
) : ViewModel(),
    MyWadizViewModel by presenter,
    ContentsHost,
    UiEvents by liveEvent

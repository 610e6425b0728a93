package com.lornera.wadiz.view.widget

import com.lornera.wadiz.view.base.BaseWadizRxActivity

/**
 * Base of the home-screen widget settings screens: an injected app activity (its view models come
 * from the app's view-model factory) that sets its own content view.
 */
abstract class BaseWidgetActivity : BaseWadizRxActivity()

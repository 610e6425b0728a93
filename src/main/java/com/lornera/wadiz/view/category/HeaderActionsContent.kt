/*
 * Shows HeaderBar across the full width with the home title string and the notification count it
 * was built with. Its search and notification taps go to onEvent as CategoryEvent values with a
 * null payload.
 */
package com.lornera.wadiz.view.category

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import header.HeaderBar

internal class HeaderActionsContent(
    private val count: Int,
    private val onEvent: (BridgeActions, Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The bound method references keep the events going to this instance's onEvent.
        HeaderBar(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.home_header_title),
            notificationCount = count,
            onSearchClick = ::onSearchClick,
            onNotificationClick = ::onNotificationClick,
        )
    }

    private fun onSearchClick() {
        onEvent(CategoryEvent.SEARCH_CLICK, null)
    }

    private fun onNotificationClick() {
        onEvent(CategoryEvent.NOTIFICATION_CLICK, null)
    }
}

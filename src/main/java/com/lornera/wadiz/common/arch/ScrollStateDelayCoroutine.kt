/*
 * After a 200 ms delay, snaps the adapter's pager to its current position without animation.
 */
package com.lornera.wadiz.common.arch

import kotlinx.coroutines.delay

suspend fun scrollStateDelayCoroutine(adapter: WadizTextBannerAdapter) {
    delay(200)
    adapter.viewPager?.setCurrentItem(adapter.currentPosition, false)

}

/*
 * Composable readers of the current window's width, in pixels or converted to dp, and of whether
 * its width size class is compact.
 */
package app.ui.ext2

import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowSize
import androidx.compose.runtime.Composable
import androidx.window.core.layout.WindowWidthSizeClass
import app.ui.ext.pxToDpCompose

//compose dp <-> px 변환
@Composable
fun getWindowWidthSizeDp(): Float {
    // The window size is reported in pixels, so it is converted before returning.
    val widthPx = currentWindowSize().width
    return pxToDpCompose(widthPx)
}

//compose 화면 가로 길이
@Composable
fun getWindowWidthSizePx(): Int = currentWindowSize().width

/**
 * Medium and expanded width classes both give false.
 */
@Composable
fun isCompact(): Boolean = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT

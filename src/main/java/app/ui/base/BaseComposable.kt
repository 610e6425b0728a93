/*
 * Wraps a ComposeView's content so that every screen built through it reads the tracer, login
 * flag, screen-view data and current screen size from CompositionLocals rather than from
 * parameters. Both flow values are read as Compose state, so each new emission recomposes the
 * provided content.
 */
package app.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.events.LocalTracker
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.screenSize

/**
 * Composable의 Base객체.
 */
class BaseComposable(
    private val tracerInterface: TracerInterface,
    private val dataManager: DataManager
) {
    /**
     * ComposeView.setContent를 대체하는 메소드.
     *
     * tracer, 로그인 상태, 화면 정보, 화면 크기를 CompositionLocal로 제공한 뒤 content를 그린다.
     */
    fun bindContent(
        composeView: ComposeView,
        strategy: ViewCompositionStrategy? = null,
        data: ScreenViewData? = null,
        content: @Composable () -> Unit
    ) {
        // A null strategy leaves the view's existing composition strategy in place, so callers
        // pass one only when they need different disposal timing.
        if (strategy != null) {
            composeView.setViewCompositionStrategy(strategy)
        }

        composeView.setContent {
            // isLoginFlow is collected for as long as the composition lives, while screenSize
            // stops collecting below STARTED and resumes with its latest value.
            val isLogin = dataManager.isLoginFlow.collectAsState()
            val currentScreenSize = screenSize.collectAsStateWithLifecycle()

            CompositionLocalProvider(
                LocalTracker provides tracerInterface,
                ScreenStateHolder.flagState provides isLogin.value,
                ScreenStateHolder.screenViewDataState provides data,
                ScreenStateHolder.screenSizeState provides currentScreenSize.value
            ) {
                content()
            }
        }
    }
}

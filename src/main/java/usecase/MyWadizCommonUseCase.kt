package usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the my page tab view models share by delegation: the tab's loading flag, raised when a
 * tab starts loading its data and lowered when the load ends, whether it succeeded or failed.
 */
interface MyWadizCommonUseCase {
    val loading: StateFlow<Boolean>

    fun startLoading()

    fun stopLoading()
}

class MyWadizCommonUseCaseImpl : MyWadizCommonUseCase {
    private val loadingState = MutableStateFlow(false)

    override val loading: StateFlow<Boolean> = loadingState

    override fun startLoading() {
        loadingState.value = true
    }

    override fun stopLoading() {
        loadingState.value = false
    }
}

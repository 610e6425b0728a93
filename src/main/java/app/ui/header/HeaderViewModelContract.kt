package app.ui.header

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import app.ui.base.SingleLiveEvent

/**
 * The header's display state and click handlers, exposed to the screen through LiveData and
 * data-binding fields.
 */
interface HeaderViewModelContract {

  val navigation: LiveData<Unit>

  /**
   * ObservableBoolean rather than LiveData, so data binding reads it directly without a lifecycle
   * owner.
   */
  val skeletonVisible: ObservableBoolean

  val contentVisible: ObservableBoolean

  /**
   * Frame visible status.
   * */
  val overlayVisible: LiveData<Boolean>

  /**
   * Loading status of this screen.
   * */
  val loading: LiveData<Boolean>

  val closeEvent: SingleLiveEvent<Unit>

  val hidden: LiveData<Boolean>

  val sydaTraEvent: SingleLiveEvent<Unit>

  /**
   * The title to show in header.
   * */
  val title: LiveData<String>

  /**
   * Set showing frame.
   * */
  fun showOverlay()

  fun onClickBack()

  fun fireBackEvent()

  fun hideLoading()

  fun fireCloseEvent()

  fun onClickClose()

  fun hideOverlay()

  /**
   * Posts the hidden status.
   * @param isHidden true if this screen is hidden.
   * */
  fun setHidden2(isHidden: Boolean)

  /**
   * Set loading.
   * */
  fun showLoading()

  fun fireSydaTraEvent()

  /**
   * @param title The title to set in header.
   * */
  fun setTitle(title: String)

  /**
   * Receives the back and close clicks that the view model forwards.
   */
  interface HeaderUseCase {

    fun onBack()

    fun onClose()
  }

  interface HeaderViewModelFactory {

    fun createViewModel(): HeaderViewModelContract
  }
}

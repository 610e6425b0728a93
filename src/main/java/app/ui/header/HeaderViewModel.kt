/*
 * Holds the observable state of a screen header and turns header clicks into calls on the injected
 * HeaderUseCase. The state fields are exposed as read-only LiveData but backed by MutableLiveData,
 * which the show, hide and set methods cast back in order to write. The show and hide methods use
 * setValue and so must run on the main thread, while setHidden2 and setTitle use postValue and may
 * be called from any thread. Back and close clicks only reach the use case. The SingleLiveEvent
 * fields are touched only through the fire methods.
 */
package app.ui.header

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.SingleLiveEvent
import timber.log.Timber

class HeaderViewModel(private val usecase: HeaderViewModelContract.HeaderUseCase) : HeaderViewModelContract {

  /**
   * The skeleton starts shown and the content hidden; no method of this class changes either flag.
   */
  override val skeletonVisible: ObservableBoolean = ObservableBoolean(true)

  override val contentVisible: ObservableBoolean = ObservableBoolean(false)

  override val navigation: LiveData<Unit> = MutableLiveData()

  /**
   * Private mutable backing for hidden, so outside code can only read it and must write through
   * setHidden2.
   */
  private val hiddenData = MutableLiveData<Boolean>()

  /**
   * Fired when close event.
   * */
  override val closeEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

  override val hidden: LiveData<Boolean> get() = hiddenData

  override val sydaTraEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

  /**
   * Fired by [fireBackEvent].
   * */
  val backEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

  /**
   * Header title.
   * */
  override val title: LiveData<String> = MutableLiveData()

  /**
   * Setting overlay visible.
   * */
  override val overlayVisible: LiveData<Boolean> = MutableLiveData()

  /**
   * Loading visible.
   * */
  override val loading: LiveData<Boolean> = MutableLiveData()

  /**
   * Fire back event.
   * */
  override fun fireBackEvent() {

    backEvent.clear()
  }

  /**
   * Hide loading.
   * */
  override fun hideLoading() {

    (loading as MutableLiveData<Boolean>).value = false
  }

  override fun fireCloseEvent() {
    closeEvent.clear()
  }

  /**
   * Hide overlay.
   * */
  override fun hideOverlay() {

    (overlayVisible as MutableLiveData<Boolean>).value = false
  }

  /**
   * Does not touch backEvent itself; reacting to back is left to usecase.onBack().
   */
  override fun onClickBack() {

    Timber.d("[onClickBack]")

    usecase.onBack()
  }

  override fun fireSydaTraEvent() {

    sydaTraEvent.clear()
  }

  override fun onClickClose() {

    usecase.onClose()
  }

  /**
   * Show loading.
   * */
  override fun showLoading() {

    (loading as MutableLiveData<Boolean>).value = true
  }

  /**
   * postValue allows calls from background threads; if several arrive before the main thread runs,
   * observers see only the last value.
   */
  override fun setHidden2(isHidden: Boolean) {
    hiddenData.postValue(isHidden)
  }

  override fun showOverlay() {

    (overlayVisible as MutableLiveData<Boolean>).value = true
  }

  override fun setTitle(title: String) {
    (this.title as MutableLiveData).postValue(title)
  }
}

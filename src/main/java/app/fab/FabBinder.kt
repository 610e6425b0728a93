/*
 * Forwards item events from a FabInterface to a FabActions handler, acting only on items equal to
 * this binder's lnbType. subscribe2 adds both subscriptions to the shared CompositeDisposable, so
 * disposing it stops forwarding.
 */
package app.fab

import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import com.lornera.wadiz.view.main.MainViewItem

class FabBinder(
	private val fabInterface: FabInterface,
	private val fabUsecase: FabInterface.FabActions,
	private val disposable: CompositeDisposable,
	private val lnbType: MainViewItem?,
) {

	private fun onShowSelected(item: MainViewItem?) {
		// A null item makes the !! throw; with a null lnbType no non-null item can match, so
		// onShow never runs.
		if (item!! == lnbType) {
			fabUsecase.onShow()
		}
	}

	private fun onHideSelected(item: MainViewItem?) {
		if (item!! == lnbType) {
			fabUsecase.onHide()
		}
	}

	fun subscribe2() {
		disposable.add(
			fabInterface.observeFabType()
				.subscribe(
					::onShowSelected,
					Timber::e
				)
		)
		// Items from observeLnbType drive the hide path, not the show path.
		disposable.add(
			fabInterface.observeLnbType()
				.subscribe(
					::onHideSelected,
					Timber::e
				)
		)
	}
}

/*
 * Defines the contract for a floating action button controller: visibility and alpha state, click
 * and visibility events, and Rx streams of selected items. FabHelper supplies the default
 * behaviour. initFab mirrors the helpdesk count into topVisibility and ties that subscription to
 * the caller's CompositeDisposable. The helpdeskClicks and inquireClicks getters are backed by
 * per-instance caches, so the same event object is seen on every read.
 */
package app.fab

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.helpdesk.Helpdesk
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import com.lornera.wadiz.view.main.MainViewItem
import app.ui.base.SingleLiveEvent
import java.util.WeakHashMap

interface FabInterface {
	/**
	 * Call once per disposable; each call adds another subscription to countSubject.
	 */
	fun initFab(
		disposable: CompositeDisposable,
		helpdeskInterface: Helpdesk,
		marginFab: Boolean = false,
	) = FabHelper.subscribeFab(this, disposable, helpdeskInterface, marginFab)

	fun showFab()
	fun hideFab()
	fun setHidden(isHidden: Boolean)
	fun setHiddenAnimated(isHidden: Boolean)
	val hiddenState: LiveData<Boolean>
	val alpha: ObservableFloat
	fun release()
	fun reset()
	val topVisibility: ObservableInt
	val helpdeskClicks: SingleLiveEvent<Unit> get() = FabHelper.createHelpdeskEvents(this)
	val topClicks: SingleLiveEvent<Unit>
	val inquireClicks: SingleLiveEvent<Unit> get() = FabHelper.createInquireEvents(this)
	val topEvents: SingleLiveEvent<Unit>
	val topVisible: SingleLiveEvent<Boolean>
	val inquireVisible: SingleLiveEvent<Boolean>
	fun observeFabType(): PublishSubject<MainViewItem?>
	fun observeLnbType(): PublishSubject<MainViewItem?>

	object FabHelper {
		fun subscribeFab(
			fabInterface: FabInterface,
			disposable: CompositeDisposable,
			helpdeskInterface: Helpdesk,
			marginFab: Boolean,
		) {
			// Every value from countSubject is written into topVisibility, so the count itself
			// becomes the visibility value.
			val topVisibilitySubscription = helpdeskInterface.countSubject
				.subscribe(fabInterface.topVisibility::set)
			disposable.add(topVisibilitySubscription)
		}

		// Calls clear on the cached helpdesk event for this instance.
		fun onHelpdeskClick(fabInterface: FabInterface) {
			fabInterface.helpdeskClicks.clear()
		}

		fun onTopClick(fabInterface: FabInterface) {
			fabInterface.topClicks.clear()
		}

		// Weak keys let an entry go once its FabInterface is no longer reachable. Lookup uses the
		// implementation's equals and hashCode, so equal instances share one event.
		private val helpdeskEvents = WeakHashMap<FabInterface, SingleLiveEvent<Unit>>()
		private val inquireEvents = WeakHashMap<FabInterface, SingleLiveEvent<Unit>>()

		// Each FabInterface gets one event per kind, returned again on every later call.
		fun createHelpdeskEvents(fabInterface: FabInterface): SingleLiveEvent<Unit> =
			synchronized(helpdeskEvents) { helpdeskEvents.getOrPut(fabInterface) { SingleLiveEvent() } }
		// WeakHashMap is not thread-safe, so each lookup and insert happens while holding the
		// map's lock.
		fun createInquireEvents(fabInterface: FabInterface): SingleLiveEvent<Unit> =
			synchronized(inquireEvents) { inquireEvents.getOrPut(fabInterface) { SingleLiveEvent() } }
	}

	interface FabActions {
		fun onShow()
		fun onHide()
	}
}

/*
 * View model that is both a data-binding Observable, backed by a PropertyChangeRegistry, and a
 * FabInterface implementation. The interface's members map onto local state: hide and show calls
 * set the top and inquire visibility events, reset and release clear event holders, and the tab
 * observers hand out two PublishSubjects. initFab passes this object and the caller's disposable
 * bag to FabInterface.FabHelper.subscribeFab, so that helper drives the events declared here.
 */
package com.lornera.wadiz.view.base

import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.databinding.Observable
import androidx.databinding.ObservableFloat
import androidx.databinding.PropertyChangeRegistry
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.view.main.MainViewItem
import app.ext.setInitialValue
import app.fab.FabInterface
import app.helpdesk.Helpdesk
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.platform.ResourceProvider
import app.ui.base.SingleLiveEvent

open class ObservableViewModel
    constructor(
        resource: ResourceProvider,
    ) : BaseWadizRxViewModel(),
        FabInterface, Observable {
        // Data-binding observers of this view model; notifyChange makes them re-read every
        // bound property.
        private val propertyCallbacks = PropertyChangeRegistry()

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
            propertyCallbacks.add(callback)

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
            propertyCallbacks.remove(callback)

        fun notifyChange() = propertyCallbacks.notifyCallbacks(this, 0, null)

        override val hiddenState: LiveData<Boolean> = MutableLiveData(false)
        private val initialHidden = MutableLiveData(false)
        // Returned by observeFabType, while observeLnbType returns tabReselectedSubject; both
        // allow null items.
        private val tabSelectedSubject = PublishSubject.create<MainViewItem?>()
        private val tabReselectedSubject = PublishSubject.create<MainViewItem?>()
        private val combinedHidden =
            MutableLiveData<Boolean>()
                .setInitialValue(false)

        // Starts at resource.dpToPx(10) as a float and is the same object exposed as alpha, so a
        // change made through either name is seen through both.
        private val cornerRadius = ObservableFloat(resource.dpToPx(10).toFloat())
        // Same object as topVisibility; starts at 0.
        private val pageIndex = ObservableInt(0)

        override fun reset() = topEvents.clear()

        override fun setHiddenAnimated(isHidden: Boolean) {
            inquireVisible.value = isHidden
        }

        override val inquireClicks = SingleLiveEvent<Unit>()
        override fun observeFabType(): PublishSubject<MainViewItem?> = tabSelectedSubject

        override fun setHidden(isHidden: Boolean) {
            topVisible.value = isHidden
        }

        override fun release() = inquireClicks.clear()

        // postValue allows calls from any thread; LiveData applies the value on the main thread
        // later.
        open fun showHidden() = combinedHidden.postValue(true)

        override val alpha = cornerRadius
        override val topEvents = SingleLiveEvent<Unit>()
        override val topVisibility = pageIndex
        override val topVisible = SingleLiveEvent<Boolean>()
        override val inquireVisible = SingleLiveEvent<Boolean>()
        private val visibilityEvent = SingleLiveEvent<Boolean>()
        override fun observeLnbType() = tabReselectedSubject

        override val helpdeskClicks = SingleLiveEvent<Unit>()
        override val topClicks = SingleLiveEvent<Unit>()

        override fun initFab(disposable: CompositeDisposable, helpdeskInterface: Helpdesk, marginFab: Boolean) =
            FabInterface.FabHelper.subscribeFab(this, disposable, helpdeskInterface, marginFab)

        // Showing the FAB only clears topEvents through reset, while hiding it sets topVisible to
        // true through setHidden.
        override fun showFab() = reset()

        override fun hideFab() = setHidden(true)
    }

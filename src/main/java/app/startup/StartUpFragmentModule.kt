/*
 * Supplies the startup fragment's dependencies. Most providers cast the given Fragment to an
 * interface, so the fragment itself must implement request params, StartUpListener,
 * StartUpEvents.Listener and FlagPresenterListener. provideUseCase wraps whatever listener
 * provideUseCaseFactory returns in a FlagPresenterImpl. The countdown registry is a periodic
 * updater bound to the fragment's lifecycle.
 */
package app.startup

import androidx.fragment.app.Fragment
import app.startup.events.StartUpEvents
import app.ui.base.PeriodicViewUpdater
import app.ui.base.TargetViewRegistry
import com.lornera.wadiz.data.datasource.startup.StartUpMainCardDataSourceRequestParamsInterface
import home.refresh.FlagPresenter
import home.refresh.FlagPresenter.FlagPresenterListener
import home.refresh.FlagPresenterImpl

object StartUpFragmentModule {
    fun provideCountdownTimer(fragment: Fragment): TargetViewRegistry {
        // 3 * 1000L evaluates to 3000 as a Long.
        return PeriodicViewUpdater(lifecycle = fragment.lifecycle, period = 3 * 1000L)
    }


    fun provideRequestParams(fragment: Fragment): StartUpMainCardDataSourceRequestParamsInterface {
        // This is a hard cast. A fragment that lacks the interface throws ClassCastException here,
        // and so do the other casting providers.
        return (fragment as StartUpMainCardDataSourceRequestParamsInterface)
    }

    fun provideListener(fragment: Fragment): StartUpListener {
        return (fragment as StartUpListener)
    }

    fun provideEventListener(fragment: Fragment): StartUpEvents.Listener {
        return (fragment as StartUpEvents.Listener)
    }

    fun provideUseCase(usecase: FlagPresenterListener): FlagPresenter {
        return FlagPresenterImpl(usecase)
    }

    fun provideUseCaseFactory(fragment: Fragment): FlagPresenterListener {
        return (fragment as FlagPresenterListener)
    }
}

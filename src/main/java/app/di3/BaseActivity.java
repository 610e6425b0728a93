/*
 * Gathers the activity-level injector interfaces and Hilt's activity component and entry-point
 * interfaces into one abstract type with no members of its own.
 */
package app.di3;

import com.lornera.wadiz.view.common.createqr.MakerQRActivityInjector;

/**
 * Being abstract, it leaves every method of every listed interface to a concrete subclass, so one
 * class answers for all activity injectors and Hilt's view-model and fragment-component entry
 * points.
 */
public abstract class BaseActivity implements
        com.lornera.wadiz.view.base.BaseInjector,
        MakerQRActivityInjector,
        com.lornera.wadiz.view.facebook.share.FacebookShareInjector,
        com.lornera.wadiz.view.intro.IntroActivityInjector,
        login.LoginActivityInjector,
        app.main.MainActivityInjector,
        com.lornera.wadiz.view.main.home.lab.LabActivityInjector,
        com.lornera.wadiz.view.session.SessionNotFoundInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}

package app.di3;

import app.gallery.GalleryActivityInjector;

import app.toolbar.ToolbarActivityInjector;

import com.lornera.wadiz.view.common.createqr.MakerQRActivityInjector;

import popup.PopupActivityInjector;

/**
 * Collects the activity-level injector interfaces into one abstract type with no members of its
 * own. Any concrete subclass must provide every method these interfaces declare.
 */
public abstract class BaseActivity implements
        com.lornera.wadiz.view.base.BaseInjector,
        image.ImageActivity,
        MakerQRActivityInjector,
        viewmodel.contents.ContentsActivityInjector,
        com.lornera.wadiz.view.facebook.share.FacebookShareInjector,
        GalleryActivityInjector,
        com.lornera.wadiz.view.intro.IntroActivityInjector,
        login.LoginActivityInjector,
        app.main.MainActivityInjector,
        com.lornera.wadiz.view.main.home.lab.LabActivityInjector,
        PopupActivityInjector,
        app.recent.RecentActivityInjector,
        join.JoinActivity,
        com.lornera.wadiz.view.session.SessionNotFoundInjector,
        ToolbarActivityInjector,
        app.toolbar2.ToolbarScreenInjector,
        splash.SplashActivityInjector,
        com.lornera.wadiz.view.widget.WidgetActivityInjector,
        wish.WishActivityInjector,
        Vc.a_2,
        Zc.a_2.a_3,
        Zc.e_2,
        ad.FragmentComponentManager.a_2,
        dd.a_2 {
}

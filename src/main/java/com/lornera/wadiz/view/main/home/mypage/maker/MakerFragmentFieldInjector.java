package com.lornera.wadiz.view.main.home.mypage.maker;

import dagger.Lazy;

import home.usecase.HomeRecentUseCase;

import com.lornera.wadiz.analytics.BrazeInterface;
import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings;

import app.ui.base.UiEvents;
import app.ui.base.BindingListAdapter;

import social.login.SocialLogin;

/**
 * Fields are written directly, so those fields on MyWadizMakerFragment must stay non-private and
 * non-final.
 */
public final class MakerFragmentFieldInjector {

    public static void setBrazeInterface(MyWadizMakerFragment instance, BrazeInterface brazeInterface) {
        instance.brazeTracker = brazeInterface;
    }

    /**
     * Setter names differ from field names. This one stores into cheerIndicatorItemDecoration.
     */
    public static void setMakerNavigator(MyWadizMakerFragment instance, MakerPageDivider makerNavigator) {
        instance.cheerIndicatorItemDecoration = makerNavigator;
    }

    public static void setDataManager(MyWadizMakerFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void setMakerTracker(MyWadizMakerFragment instance, UiEvents makerTracker) {
        instance.viewStateStore = makerTracker;
    }

    public static void setMakerCardTypes(MyWadizMakerFragment instance, BindingListAdapter<BaseMakerCardType> makerCardTypes) {
        instance.myWadizAdater = makerCardTypes;
    }

    public static void setMakerListener(MyWadizMakerFragment instance, HomeRecentUseCase.RecentProductsUseCaseBuilder makerListener) {
        instance.recentProductsUseCaseBuilder = makerListener;
    }

    public static void setRemoteConfigRepository(MyWadizMakerFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    /**
     * The Lazy wrapper itself is stored, not a SocialLogin taken from it.
     */
    public static void setCardProvider(MyWadizMakerFragment instance, Lazy<SocialLogin> cardProvider) {
        instance.navigatorProvider = cardProvider;
    }

    /**
     * Stores into myPageNavigator although the value is a MyPageStrings.
     */
    public static void setMypageHelper(MyWadizMakerFragment instance, MyPageStrings mypageHelper) {
        instance.myPageNavigator = mypageHelper;
    }

}

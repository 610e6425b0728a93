package com.lornera.wadiz.view.main.home.mypage.supporter;

import app.filter.LoadingPerformanceTracker;

import home.usecase.HomeRecentUseCase;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings;

import app.ui.base.UiEvents;

/**
 * Fields are written directly, so those fields on MyWadizSupporterFragment must stay non-private
 * and non-final.
 */
public final class SupporterFragmentFieldInjector {

    public static void setDataManager(MyWadizSupporterFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void setSupporterTracker(MyWadizSupporterFragment instance, UiEvents supporterTracker) {
        // Setter names differ from field names. This one stores into tracerProvider.
        instance.tracerProvider = supporterTracker;
    }

    public static void setSupporterHelper(MyWadizSupporterFragment instance, LoadingPerformanceTracker supporterHelper) {
        instance.performanceUseCase = supporterHelper;
    }

    public static void setSupporterListener(MyWadizSupporterFragment instance, HomeRecentUseCase.RecentProductsUseCaseBuilder supporterListener) {
        // The use-case builder lands in viewModelFactory, not a listener field.
        instance.viewModelFactory = supporterListener;
    }

    public static void setRemoteConfigRepository(MyWadizSupporterFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void setMypageHelper(MyWadizSupporterFragment instance, MyPageStrings mypageHelper) {
        instance.myPageNavigator = mypageHelper;
    }

}

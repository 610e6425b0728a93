/*
 * Static setters that write one dependency each into a field of a MyWadizSupporterFragment. The
 * fields must be visible from this package. A setter does a bare assignment with no null check, so
 * repeating it overwrites the field and order between setters does not matter.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter;

import app.filter.LoadingPerformanceTracker;

import home.usecase.HomeRecentUseCase;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings;

import app.ui.base.UiEvents;

public final class SupporterFragmentFieldInjector {

    public static void setDataManager(MyWadizSupporterFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void setTracker(MyWadizSupporterFragment instance, UiEvents tracker) {
        instance.tracker = tracker;
    }

    public static void setPerformanceUseCase(MyWadizSupporterFragment instance, LoadingPerformanceTracker performanceUseCase) {
        instance.performanceUseCase = performanceUseCase;
    }

    /**
     * Keeps the builder itself, not a use case built from it.
     */
    public static void setRecentProductsUseCaseBuilder(MyWadizSupporterFragment instance, HomeRecentUseCase.RecentProductsUseCaseBuilder recentProductsUseCaseBuilder) {
        instance.recentProductsUseCaseBuilder = recentProductsUseCaseBuilder;
    }

    public static void setRemoteConfigRepository(MyWadizSupporterFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    /**
     * Same bare assignment; a null argument leaves the field null.
     */
    public static void setMyPageStrings(MyWadizSupporterFragment instance, MyPageStrings myPageStrings) {
        instance.myPageStrings = myPageStrings;
    }

}

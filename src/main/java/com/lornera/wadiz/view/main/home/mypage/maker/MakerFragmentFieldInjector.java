/*
 * Static setters that each write one dependency straight into a field of a MyWadizMakerFragment,
 * so those fields must be reachable from this package. Each setter is a single assignment with no
 * null check and no look at the earlier value. A repeated call simply overwrites the field, and
 * the setters can run in any order.
 */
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

public final class MakerFragmentFieldInjector {

    /**
     * Nothing reads the field here; the fragment sees the value only once this setter has run.
     */
    public static void setBrazeTracker(MyWadizMakerFragment instance, BrazeInterface brazeTracker) {
        instance.brazeTracker = brazeTracker;
    }

    public static void setCheerIndicatorItemDecoration(MyWadizMakerFragment instance, MakerPageDivider cheerIndicatorItemDecoration) {
        instance.cheerIndicatorItemDecoration = cheerIndicatorItemDecoration;
    }

    public static void setDataManager(MyWadizMakerFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void setTracker(MyWadizMakerFragment instance, UiEvents tracker) {
        instance.tracker = tracker;
    }

    /**
     * The adapter instance is stored as passed, so the fragment and whoever supplied it share the
     * same object.
     */
    public static void setMyWadizAdater(MyWadizMakerFragment instance, BindingListAdapter<BaseMakerCardType> myWadizAdater) {
        instance.myWadizAdater = myWadizAdater;
    }

    /**
     * Stores the builder itself, not a use case built from it.
     */
    public static void setRecentProductsUseCaseBuilder(MyWadizMakerFragment instance, HomeRecentUseCase.RecentProductsUseCaseBuilder recentProductsUseCaseBuilder) {
        instance.recentProductsUseCaseBuilder = recentProductsUseCaseBuilder;
    }

    public static void setRemoteConfigRepository(MyWadizMakerFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    /**
     * The Lazy wrapper itself is stored, not a SocialLogin taken from it.
     */
    public static void setSnsHelper(MyWadizMakerFragment instance, Lazy<SocialLogin> snsHelper) {
        instance.snsHelper = snsHelper;
    }

    /**
     * Same plain assignment as the other setters; a null argument leaves the field null.
     */
    public static void setMyPageStrings(MyWadizMakerFragment instance, MyPageStrings myPageStrings) {
        instance.myPageStrings = myPageStrings;
    }

}

/*
 * Static setters that each write one dependency straight into a MyPageFragment field, with no null
 * check, so those fields must be reachable from this package.
 */
package com.lornera.wadiz.view.main.home.mypage;

import com.lornera.wadiz.analytics.BrazeInterface;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;

import app.ui.base.UiEvents;
import javax.inject.Provider;
import social.login.SocialLogin;

public final class MyPageMembersInjector {
    /**
     * Calling a setter again simply overwrites the earlier value.
     */
    public static void injectBrazeInterface(MyPageFragment injectTarget, BrazeInterface brazeInterface) {
        injectTarget.brazeInterface = brazeInterface;
    }
    public static void injectTracker(MyPageFragment injectTarget, UiEvents tracker) {
        injectTarget.tracker = tracker;
    }
    public static void injectRemoteConfigRepository(MyPageFragment injectTarget, RemoteConfigRepository remoteConfigRepository) {
        injectTarget.remoteConfigRepository = remoteConfigRepository;
    }
    /**
     * Stores the Provider wrapper itself, and no SocialLogin is obtained from it here.
     */
    public static void injectSnsHelper(MyPageFragment injectTarget, Provider<SocialLogin> snsHelper) {
        injectTarget.snsHelper = snsHelper;
    }

    /**
     * Like every setter here except injectSnsHelper, this stores a ready instance rather than a
     * Provider.
     */
    public static void injectMyPageStrings(MyPageFragment injectTarget, MyPageStrings myPageStrings) {
        injectTarget.myPageStrings = myPageStrings;
    }
}

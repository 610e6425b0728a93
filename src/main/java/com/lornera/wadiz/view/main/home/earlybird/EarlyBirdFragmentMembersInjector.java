package com.lornera.wadiz.view.main.home.earlybird;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;

import app.decoration.BoxSpacingDecoration;

import app.ui.base.UiEvents;

import home.refresh.FlagPresenter;

/**
 * Static setters that each write one field on HomeEarlyBirdFragment. Parameter names differ from
 * the fields: analytics goes to liveEvent, userSession to marginDecoration, preferences to
 * onSwipeRefreshInterface.
 */
public final class EarlyBirdFragmentMembersInjector {

    public static void injectDataManager(HomeEarlyBirdFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectAnalytics(HomeEarlyBirdFragment instance, UiEvents analytics) {
        instance.liveEvent = analytics;
    }

    public static void injectUserSession(HomeEarlyBirdFragment instance, BoxSpacingDecoration userSession) {
        instance.marginDecoration = userSession;
    }

    public static void injectPreferences(HomeEarlyBirdFragment instance, FlagPresenter preferences) {
        instance.onSwipeRefreshInterface = preferences;
    }

    public static void injectRemoteConfig(HomeEarlyBirdFragment instance, RemoteConfigRepository remoteConfig) {
        instance.remoteConfigRepository = remoteConfig;
    }
}

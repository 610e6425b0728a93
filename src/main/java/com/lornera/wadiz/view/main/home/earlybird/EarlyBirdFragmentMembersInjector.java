/*
 * Fills HomeEarlyBirdFragment fields from outside that class, which works only because those
 * fields are reachable from this package. Nothing is validated: a null argument is stored as
 * given, and calling a setter again replaces the earlier value.
 */
package com.lornera.wadiz.view.main.home.earlybird;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;

import app.decoration.BoxSpacingDecoration;

import app.ui.base.UiEvents;

import home.refresh.FlagPresenter;

/**
 * Static setters that each write one field on HomeEarlyBirdFragment.
 */
public final class EarlyBirdFragmentMembersInjector {

    /**
     * None of these setters reads another field, so they can be called in any order.
     */
    public static void injectDataManager(HomeEarlyBirdFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectLiveEvent(HomeEarlyBirdFragment instance, UiEvents liveEvent) {
        instance.liveEvent = liveEvent;
    }

    public static void injectMarginDecoration(HomeEarlyBirdFragment instance, BoxSpacingDecoration marginDecoration) {
        instance.marginDecoration = marginDecoration;
    }

    public static void injectOnSwipeRefreshInterface(HomeEarlyBirdFragment instance, FlagPresenter onSwipeRefreshInterface) {
        instance.onSwipeRefreshInterface = onSwipeRefreshInterface;
    }

    public static void injectRemoteConfigRepository(HomeEarlyBirdFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }
}

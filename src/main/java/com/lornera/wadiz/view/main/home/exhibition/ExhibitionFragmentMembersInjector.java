package com.lornera.wadiz.view.main.home.exhibition;

import com.lornera.wadiz.data.DataManager;

import app.decoration.BoxSpacingDecoration;

import app.ui.base.UiEvents;

/**
 * Writes HomeExhibitionFragment fields directly. analytics lands in liveEvent and userSession in
 * marginDecoration, so follow the field, not the parameter name.
 */
public final class ExhibitionFragmentMembersInjector {

    public static void injectDataManager(HomeExhibitionFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectAnalytics(HomeExhibitionFragment instance, UiEvents analytics) {
        instance.liveEvent = analytics;
    }

    public static void injectUserSession(HomeExhibitionFragment instance, BoxSpacingDecoration userSession) {
        instance.marginDecoration = userSession;
    }
}

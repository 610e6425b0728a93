/*
 * Assigns dependencies onto HomeExhibitionFragment's package-visible fields, one static method per
 * field. Arguments are not checked, so null is stored as given, and a repeat call overwrites the
 * earlier value.
 */
package com.lornera.wadiz.view.main.home.exhibition;

import com.lornera.wadiz.data.DataManager;

import app.decoration.BoxSpacingDecoration;

import app.ui.base.UiEvents;

/**
 * Writes HomeExhibitionFragment fields directly.
 */
public final class ExhibitionFragmentMembersInjector {

    public static void injectDataManager(HomeExhibitionFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectLiveEvent(HomeExhibitionFragment instance, UiEvents liveEvent) {
        instance.liveEvent = liveEvent;
    }

    public static void injectMarginDecoration(HomeExhibitionFragment instance, BoxSpacingDecoration marginDecoration) {
        instance.marginDecoration = marginDecoration;
    }
}

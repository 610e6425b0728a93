package com.lornera.wadiz.view.main.web;

import androidx.fragment.app.Fragment;

import search.SearchHistory;

import ed.g_2;

public final class SearchHistoryFactoryProvider implements ed.c_2<SearchHistory.Factory> {
    /**
     * Creates the search history factory for the fragment through WebModule.
     */
    public static SearchHistory.Factory provideFactory(Fragment fragment) {
        return g_2.d(WebModule.INSTANCE.provideSearchHistoryFactory(fragment));
    }
}

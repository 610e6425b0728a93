package com.lornera.wadiz.view.main.web;

import search.SearchHistory;

import ed.g_2;

public final class SearchHistoryProvider implements ed.c_2<SearchHistory> {
    /**
     * Creates the search history from the given factory through WebModule.
     */
    public static SearchHistory provideHistory(SearchHistory.Factory factory) {
        return g_2.d(WebModule.INSTANCE.provideSearchHistory(factory));
    }
}

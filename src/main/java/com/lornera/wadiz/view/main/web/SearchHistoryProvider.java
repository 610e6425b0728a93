package com.lornera.wadiz.view.main.web;


import search.SearchHistory;


public final class SearchHistoryProvider {
    /**
     * Creates the search history from the given factory through WebModule.
     */
    public static SearchHistory provideHistory(SearchHistory.Factory factory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.provideSearchHistory(factory));
    }
}

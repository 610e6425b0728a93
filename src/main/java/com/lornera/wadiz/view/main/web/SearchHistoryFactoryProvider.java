package com.lornera.wadiz.view.main.web;


import androidx.fragment.app.Fragment;

import search.SearchHistory;


public final class SearchHistoryFactoryProvider {
    /**
     * Creates the search history factory for the fragment through WebModule.
     */
    public static SearchHistory.Factory provideFactory(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.provideSearchHistoryFactory(fragment));
    }
}

package com.lornera.wadiz.view.main.home.exhibition;

/**
 * The result of generatedComponent() is cast to this in BaseExhibitionFragment.inject.
 */
public interface ExhibitionFragmentInjector {

    void inject(HomeExhibitionFragment fragment);
}

package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;
import com.lornera.wadiz.view.intro.DownloadIntroImage;
import com.lornera.wadiz.view.intro.IntroRepository;

public final class IntroPresenterFactory {
    /**
     * The three arguments go to provideIntroViewModel in the same order. The result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DownloadIntroImage provideIntroPresenter(RemoteConfigRepository configRepository2, IntroRepository introRepository, WadizCDNDataSource cdnDataSource2) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIntroViewModel(configRepository2, introRepository, cdnDataSource2));
    }
}

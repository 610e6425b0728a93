/*
 * Static provider of the DownloadIntroImage object, which AppModule.provideIntroViewModel builds
 * from the remote config repository, the intro repository and the CDN data source.
 */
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
    public static DownloadIntroImage provideIntroPresenter(RemoteConfigRepository configRepository, IntroRepository introRepository, WadizCDNDataSource cdnDataSource) {
        // If provideIntroViewModel yields null, checkNotNullFromProvides throws
        // NullPointerException, so callers never receive a null DownloadIntroImage from here.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIntroViewModel(configRepository, introRepository, cdnDataSource));
    }
}

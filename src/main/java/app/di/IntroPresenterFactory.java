package app.di;

import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;
import com.lornera.wadiz.view.intro.DownloadIntroImage;
import com.lornera.wadiz.view.intro.IntroRepository;

import ed.c_2;

public final class IntroPresenterFactory implements c_2<DownloadIntroImage> {
    /**
     * The three arguments go to provideIntroViewModel in the same order. The result passes through
     * ed.g_2.d.
     */
    public static DownloadIntroImage provideIntroPresenter(RemoteConfigRepository configRepository2, IntroRepository introRepository, WadizCDNDataSource cdnDataSource2) {
        return ed.g_2.d(AppModule.INSTANCE.provideIntroViewModel(configRepository2, introRepository, cdnDataSource2));
    }
}

package app.di;

import com.lornera.wadiz.data.local.database.AppDatabase;
import com.lornera.wadiz.data.local.database.repository.VideoYoutubeRepository;

import ed.c_2;

public final class VideoYoutubeRepositoryFactory implements c_2<VideoYoutubeRepository> {
    /**
     * Builds the repository from the supplied database through provideVideoYoutubeRepository.
     */
    public static VideoYoutubeRepository provideVideoYoutubeRepository(AppDatabase appDatabase) {
        return ed.g_2.d(AppModule.INSTANCE.provideVideoYoutubeRepository(appDatabase));
    }
}

/*
 * Obtains the VideoYoutubeRepository from the caller-supplied AppDatabase via
 * AppModule.provideVideoYoutubeRepository; checkNotNullFromProvides throws NullPointerException on
 * null.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.local.database.AppDatabase;
import com.lornera.wadiz.data.local.database.repository.VideoYoutubeRepository;

public final class VideoYoutubeRepositoryFactory {
    public static VideoYoutubeRepository provideVideoYoutubeRepository(AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVideoYoutubeRepository(appDatabase));
    }
}

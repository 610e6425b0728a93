/*
 * Dagger factory for the BaseVideoDetailCardModel list adapter. It takes its VideoDetailLayouts
 * from an injected Provider, so the static method can also be called directly with any layouts
 * instance.
 */
package com.lornera.wadiz.view.video.play;

import com.lornera.wadiz.network.dto.video.BaseVideoDetailCardModel;

import app.ui.base.BindingListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoDetailCardProvider implements Factory<BindingListAdapter<BaseVideoDetailCardModel>> {
    private final Provider<VideoDetailLayouts> videoDetailLayoutsProvider;

    public VideoDetailCardProvider(Provider<VideoDetailLayouts> videoDetailLayoutsProvider) {
        this.videoDetailLayoutsProvider = videoDetailLayoutsProvider;
    }

    @Override
    public BindingListAdapter<BaseVideoDetailCardModel> get() {
        // The layouts provider is resolved on every get, so whether calls share one layouts object
        // depends on how VideoDetailLayouts is provided.
        return provideVideoDetailCard(videoDetailLayoutsProvider.get());
    }

    public static BindingListAdapter<BaseVideoDetailCardModel> provideVideoDetailCard(VideoDetailLayouts videoDetailLayouts) {
        // Throws a NullPointerException if getCardLayouts returns null.
        return Preconditions.checkNotNullFromProvides(videoDetailLayouts.getCardLayouts());
    }
}

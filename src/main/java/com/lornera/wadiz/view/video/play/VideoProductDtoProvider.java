/*
 * Dagger factory for the BaseProductDto recommendation adapter. It obtains VideoDetailLayouts from
 * an injected Provider on each get and asks it for the recommend layouts.
 */
package com.lornera.wadiz.view.video.play;

import com.lornera.wadiz.network.dto.home.BaseProductDto;

import app.ui.base.BindingListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoProductDtoProvider implements Factory<BindingListAdapter<BaseProductDto>> {
    private final Provider<VideoDetailLayouts> videoDetailLayoutsProvider;

    public VideoProductDtoProvider(Provider<VideoDetailLayouts> videoDetailLayoutsProvider) {
        this.videoDetailLayoutsProvider = videoDetailLayoutsProvider;
    }

    @Override
    public BindingListAdapter<BaseProductDto> get() {
        // Because the provider is resolved on every get, whether calls share one layouts object
        // depends on how VideoDetailLayouts is provided.
        return provideProductDto(videoDetailLayoutsProvider.get());
    }

    public static BindingListAdapter<BaseProductDto> provideProductDto(VideoDetailLayouts videoDetailLayouts) {
        // Throws a NullPointerException if getRecommendLayouts returns null.
        return Preconditions.checkNotNullFromProvides(videoDetailLayouts.getRecommendLayouts());
    }
}

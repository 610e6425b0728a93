package com.lornera.wadiz.view.video.main;

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;

import app.ui.base.BindingListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the VideoYoutubeDataResponse list adapter from VideoMainLayouts.INSTANCE. get
 * delegates to the static provider method.
 */
public final class VideoYoutubeDataProvider implements Factory<BindingListAdapter<VideoYoutubeDataResponse>> {
    @Override
    public BindingListAdapter<VideoYoutubeDataResponse> get() {
        return provideYoutubeData();
    }

    public static BindingListAdapter<VideoYoutubeDataResponse> provideYoutubeData() {
        // A null layout result fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(VideoMainLayouts.INSTANCE.getYoutubeLayout());
    }
}

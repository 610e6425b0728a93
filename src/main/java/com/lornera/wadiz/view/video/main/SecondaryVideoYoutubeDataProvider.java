/*
 * Dagger factory that hands out the alternate VideoYoutubeDataResponse list adapter from
 * VideoMainLayouts.INSTANCE. get only delegates to the static method, so both paths give the same
 * result.
 */
package com.lornera.wadiz.view.video.main;

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;

import app.ui.base.BindingListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryVideoYoutubeDataProvider implements Factory<BindingListAdapter<VideoYoutubeDataResponse>> {
    @Override
    public BindingListAdapter<VideoYoutubeDataResponse> get() {
        return provideSecondaryYoutubeData();
    }

    public static BindingListAdapter<VideoYoutubeDataResponse> provideSecondaryYoutubeData() {
        // If getYoutubeAltLayout returns null, this throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(VideoMainLayouts.INSTANCE.getYoutubeAltLayout());
    }
}

package com.lornera.wadiz.view.video.main;

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;

import app.ui.base.BindingListAdapter;

import ed.c_2;
import ed.g_2;

public final class SecondaryVideoYoutubeDataProvider implements c_2<BindingListAdapter<VideoYoutubeDataResponse>> {
    /**
     * Same adapter type as provideYoutubeData but over the alternate layout; keep it paired with
     * the matching field.
     */
    public static BindingListAdapter<VideoYoutubeDataResponse> provideSecondaryYoutubeData() {
        return g_2.d(VideoMainLayouts.INSTANCE.getYoutubeAltLayout());
    }
}

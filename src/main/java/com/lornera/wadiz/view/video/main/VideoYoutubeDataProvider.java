package com.lornera.wadiz.view.video.main;

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;

import app.ui.base.BindingListAdapter;

import ed.c_2;
import ed.g_2;

public final class VideoYoutubeDataProvider implements c_2<BindingListAdapter<VideoYoutubeDataResponse>> {
    /**
     * Built over the main youtube layout; the secondary provider uses the alternate one.
     */
    public static BindingListAdapter<VideoYoutubeDataResponse> provideYoutubeData() {
        return g_2.d(VideoMainLayouts.INSTANCE.getYoutubeLayout());
    }
}

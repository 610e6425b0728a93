package com.lornera.wadiz.view.video.main;

import com.lornera.wadiz.network.dto.video.VideoMainModel;

import app.ui.base.BindingListAdapter;

import ed.c_2;
import ed.g_2;

public final class VideoMainModelProvider implements c_2<BindingListAdapter<VideoMainModel>> {
    /**
     * Adapter for VideoMainModel items, built over the main card layouts.
     */
    public static BindingListAdapter<VideoMainModel> provideVideoMainModel() {
        return g_2.d(VideoMainLayouts.INSTANCE.getMainCardLayouts());
    }
}
